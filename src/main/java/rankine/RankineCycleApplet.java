package rankine;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Font;
import java.net.URL;

import rankine.steamtable.SteamTableReader;

import resourcemanager.WordMap;

/**
 * Applet that loads the steam table, builds the canvas and adds the input panel on the east side.
 */
public class RankineCycleApplet extends Applet {

    /**
     * Message for error.
     */
    protected String message = null;


    /**
     * Initializing.
     */
    public void init() {

        setLayout( new BorderLayout() );

        // Get the cycle object.
        RankineCycle cycle = getRankineCycle();

        // Get color.
        Color bg = getTagColor( "backgroundcolor" );
        Color fg = getTagColor( "foregroundcolor" );
        Color sub = getTagColor( "subcolor" );

        // Register the cycle object with the canvas.
        RankineCycleCanvas canvas = new RankineCycleCanvas( cycle, message, getTagFont(), bg, fg, sub );

        // Add usual components.
        add( canvas, "Center" );
        add( new CycleControlPanel( canvas ), "East" );
    }

    /**
     * Destructor
     */
    public void destroy() {
        removeAll();
    }

    /**
     * Returns Rankine cycle object.
     *
     *  @return Rankine cycle object.
     */
    public RankineCycle getRankineCycle() {

        // Get the steam table file name.
        String fileName = getParameter( "steamtable" );
        // The table file is resolved against the document base, falling back to this name.
        if( fileName == null ) fileName = "SteamTables.dat";

        // Lower the thread priority.
        try {
            // A SecurityException here aborts setup with a message instead of leaving the applet
            // without a cycle.
            Thread.currentThread().setPriority( Thread.MIN_PRIORITY );
        } catch( SecurityException se ) {
            message = se.toString();
            return null;
        }

        // Creates the cycle object and reads the steam table.
        RankineCycle cycle = new RankineCycle();
        try {
            SteamTableReader reader = new SteamTableReader( cycle.getSteamTable() );
            reader.read( new URL( getDocumentBase(), fileName ) );
            // Word resources are read after the table, so a failed table read skips them too.
            WordMap.read();
        } catch( Exception e ) {
            message = e.toString();
            return null;
        }

        return cycle;
    }

    /**
     * Returns color specified by the tag.
     *
     *  @param tag Name of applet tag.
     *  @return Color.
     */
    protected Color getTagColor( String tag ) {
        String col = getParameter( tag );
        if( col == null ) {
            return null;
        }
        try {
            // Parsed as hex RGB; any alpha bits are ignored by the Color constructor, e.g.
            // "ff0000" gives red.
            int icol = Integer.parseInt( col, 16 );
            return new Color( icol );
        } catch( NumberFormatException e ) {
            // A malformed value falls back to black; a missing one gives null, the canvas default.
            return Color.BLACK;
        }
    }

    /**
     * Returns font for this applet.
     *
     *  @return Font for this applet.
     */
    protected Font getTagFont() {
        String name, value;
        int type = Font.PLAIN, size = 12;
        name = getParameter( "fontname" );
        if( name == null ) name = "Dialog";
        value = getParameter( "fontstyle" );
        if( value != null ) {
            // Any value other than bold or italic keeps the plain style.
            if( value.equals( "bold" ) ) {
                type = Font.BOLD;
            } else if( value.equals( "italic" ) ) {
                type = Font.ITALIC;
            }
        }
        value = getParameter( "fontsize" );
        try {
            // A missing fontsize passes null, which throws NumberFormatException and falls back to
            // 12.
            size = Integer.parseInt( value );
        } catch( NumberFormatException e ) {
            size = 12;
        }
        return new Font( name, type, size );
    }

    /**
     * Returns a short description for this applet.
     *
     *  @return A short description.
     */
    public String getAppletInfo() {
        String str;
        str = "Applet of rankine cycle";
        str += "\n";
        str += "Author T.Example";
        return str;
    }

    /**
     * Prepares applet-tag information.
     *
     *  @return Information of applet-tags in an array.
     */
    public String[][] getParameterInfo() {
        // ( Tag or Name of parameter , Type , Description )
        String[][] info = {
            {"steamtable",        "String", "Steam table data file name."},
            {"fontname",          "String", "Font name. Default is Dialog."},
            {"fontstyle",         "int",    "Font style. Default is Font.PLAIN."},
            {"fontsize",          "int",    "Font size. Default is 12."},
            {"backgroundcolor",   "hexadecimal RGB number", "The color of background."},
            {"foregroundcolor",   "hexadecimal RGB number", "The color of foreground."},
            {"subcolor", "hexadecimal RGB number", "Gray or ight color."},
       };
        return info;
    }

}
