/*
 * Feeds a small XML document to XMLDataMap and checks that entries are keyed by the name attribute
 * in any letter case, that a repeated key keeps its last text, and that an unknown key gives null.
 */
package resourcemanager;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;

class XMLDataMapTest {

    @Test
    void keysComeFromNameAttributeAndLaterValuesReplaceEarlier() throws Exception {
        XMLDataMap map = new XMLDataMap();
        String xml = "<words><w NAME=\"a\">one</w><w Name=\"b\">two</w><w name=\"a\">three</w></words>";
        map.readFromStream( new ByteArrayInputStream( xml.getBytes( "UTF-8" ) ) );
        assertEquals( "three", map.getName( "a" ) );
        assertEquals( "two", map.getName( "b" ) );
        assertNull( map.getName( "c" ) );
    }

}
