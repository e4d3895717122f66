package resourcemanager;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Holds string key/value pairs read from simple XML; repeated reads add to the same map, and a
 * later value for an existing key replaces the earlier one.
 */
public class XMLDataMap {

	private Map map = new HashMap();

	public void readFromURL(URL url) throws ParserConfigurationException,
			SAXException, IOException {
		// The stream opened here is closed once it is parsed, or when parsing fails.
		InputStream is = url.openStream();
		try {
			readFromStream(is);
		} finally {
			is.close();
		}
	}

	public void readFromStream(InputStream is)
			throws ParserConfigurationException, SAXException, IOException {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		// do not resolve external entities
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
		factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		SAXParser parser = factory.newSAXParser();
		parser.parse(is, new DataReadHandler(this));
	}

	/**
	 * Returns null for a key that was never read.
	 */
	public String getName(String key) {
		return (String) map.get(key);
	}

	protected static class DataReadHandler extends DefaultHandler {

		protected String key;

		/**
		 * Text of the current element, joined over all the chunks the parser delivers.
		 */
		protected StringBuffer text = new StringBuffer();

		private final XMLDataMap dm;

		public DataReadHandler(XMLDataMap dm) {
			this.dm = dm;
			key = null;
		}

		public void startElement(String uri, String localName,
				String qName, Attributes attributes) throws SAXException {

			// A key comes from the element's "name" attribute, matched case-insensitively; if
			// several match, the last one wins.
			if (attributes == null) {
				key = qName;
			} else {
				for (int i = 0; i < attributes.getLength(); i++) {
					if (attributes.getQName(i).toLowerCase().equals("name")) {
						key = attributes.getValue(i);
					}
				}
			}
		}

		public void characters(char[] ch, int start, int length)
				throws SAXException {

			if (key == null) {
				return;
			}

			// Text may arrive in several chunks, so the value is their joined text, trimmed.
			text.append(ch, start, length);
			String value = text.toString().trim();

			if (!value.equals("")) {

				dm.map.put(key, value);
			}

		}

		public void endElement(String uri, String localName, String qName)
				throws SAXException {
			// Clearing on every end tag means text after a nested child's end tag is ignored.
			key = null;
			text.setLength(0);
		}
		
	}

}
