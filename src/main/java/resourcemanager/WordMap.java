/*
 * Loads display strings from XML into one shared WordMap and serves lookups by key through static
 * methods. Each read overload parses a resource, URL or stream into the shared map, taking each
 * element's name attribute as the key and its trimmed text as the value. get returns null before
 * any read or for an unknown key. Reads add to the same map, so a later file overwrites repeated
 * keys.
 */
package resourcemanager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public class WordMap extends XMLDataMap {
	/**
	 * Not final, so it can be changed before the no-argument read runs; the leading slash makes
	 * getResource search from the classpath root.
	 */
	public static String FILE_NAME = "/resource/word.xml";

	public static final String PRESS1 = "pressure1";
	public static final String PRESS2 = "pressure2";
	public static final String TEMP3 = "temperature3";

	public static final String TEMP1 = "temperature1";
	public static final String Q1 = "q1";
	public static final String Q2 = "q2";
	public static final String WP = "wp";
	public static final String WT = "wt";
	public static final String EFFICIENCY = "efficiency";

	public static final String PRESS_UNIT = "pressunit";
	public static final String TEMP_UNIT = "tempunit";
	public static final String TEMP_UNIT2 = "tempunit2";
	public static final String VOLUME_UNIT = "volunit";
	public static final String ENERGY_UNIT = "energyunit";
	public static final String ENTROPY_UNIT = "entropyunit";
	
	public static final String DRAW = "draw";

	public static final String WARNING1 = "warning1";
	public static final String WARNING2 = "warning2";
	public static final String WARNING3 = "warning3";
	public static final String WARNING4 = "warning4";
	public static final String WARNING5 = "warning5";

	private static WordMap current = new WordMap();
	protected Class cls;

	public WordMap() {
		// getClass gives the runtime class, so a subclass resolves resources relative to itself.
		cls = this.getClass();
	}

	public URL getURL(String fileName) {
		return cls.getResource(fileName);
	}

	public static void read() throws ParserConfigurationException,
			SAXException, IOException {
		read(current.getURL(FILE_NAME));
	}

	public static void read(URL url) throws ParserConfigurationException,
			SAXException, IOException {
		current.readFromURL(url);
	}

	public static void read(InputStream is) throws ParserConfigurationException,
			SAXException, IOException {
		current.readFromStream(is);
	}

	public static String get(String key) {
		return current.getName(key);
	}

}
