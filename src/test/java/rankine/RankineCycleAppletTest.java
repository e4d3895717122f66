/*
 * Drives the applet end to end through AppletViewer.main, then checks it by reading fields of the
 * canvas. start launches the host with name=value arguments, finds the new frame and its canvas,
 * and paints once on the event thread. draw types the three inputs and fires Draw's action. The
 * tests cover default and parameter-set looks, the error for a missing table, cycles checked
 * against reference values, and rejected input leaving the last good cycle in place.
 */
package rankine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import resourcemanager.WordMap;

/**
 * The jobs of the applet, run in the frame that AppletViewer shows.
 */
class RankineCycleAppletTest {

    private Frame frame;
    private RankineCycleApplet applet;
    private RankineCycleCanvas canvas;

    /**
     * Runs after every test, so each test's frame is closed and later tests start from a clean
     * screen.
     */
    @AfterEach
    void dispose() {
        if( frame != null ) frame.dispose();
    }

    /**
     * Starts the host with the given parameters and paints the canvas once, as the host does.
     */
    private void start( String... args ) throws Exception {
        // Frames that existed before the call are remembered so that a frame left over from an
        // earlier test is never picked; the one frame missing from this list is the host's.
        List<Frame> before = Arrays.asList( Frame.getFrames() );
        AppletViewer.main( args );
        for( Frame f : Frame.getFrames() ) {
            if( !before.contains( f ) ) frame = f;
        }
        // AppletViewer.main adds only the applet to its frame, so it is component 0.
        applet = (RankineCycleApplet)frame.getComponent( 0 );
        canvas = find( applet, RankineCycleCanvas.class ).get( 0 );
        // invokeAndWait blocks until the paint has run on the event thread, so its effects are
        // visible to the assertions that follow.
        EventQueue.invokeAndWait( () -> canvas.paint( canvas.getGraphics() ) );
    }

    /**
     * Depth-first search that keeps components in the order they were added. draw relies on this
     * order to tell the p1, p2 and t3 fields apart. A matching container is added before any of
     * its own matches.
     */
    private static <T> List<T> find( Container c, Class<T> type ) {
        List<T> found = new ArrayList<>();
        for( Component k : c.getComponents() ) {
            if( type.isInstance( k ) ) found.add( type.cast( k ) );
            if( k instanceof Container ) found.addAll( find( (Container)k, type ) );
        }
        return found;
    }

    /**
     * Types the three fields and presses Draw.
     */
    private void draw( String p1, String p2, String t3 ) throws Exception {
        List<TextField> fields = find( applet, TextField.class );
        fields.get( 0 ).setText( p1 );
        fields.get( 1 ).setText( p2 );
        fields.get( 2 ).setText( t3 );
        DrawDiagramButton button = find( applet, DrawDiagramButton.class ).get( 0 );
        // The event carries the button label as its command and is sent on the event thread;
        // invokeAndWait makes the new cycle or message ready when draw returns.
        EventQueue.invokeAndWait( () -> button.dispatchEvent(
            new ActionEvent( button, ActionEvent.ACTION_PERFORMED, button.getLabel() ) ) );
    }

    @Test
    void startShowsEmptyChartsAndInputPanel() throws Exception {
        start();
        assertNull( canvas.message );
        assertEquals( Color.WHITE, canvas.getBackground() );
        assertEquals( 0, canvas.getRankineCycle().getPV().length );
        List<TextField> fields = find( applet, TextField.class );
        // The fields start at p1 = 0.1, p2 = 3.0 and t3 = 350.0, and the cycle starts with no
        // points.
        assertEquals( "0.1 3.0 350.0", fields.get( 0 ).getText() + " " + fields.get( 1 ).getText()
                      + " " + fields.get( 2 ).getText() );
        assertEquals( "Draw", find( applet, DrawDiagramButton.class ).get( 0 ).getLabel() );
    }

    @Test
    void parametersSetTheLookAndMalformedColourIsBlack() throws Exception {
        // "ffff00" is read as hex RGB (255, 255, 0), which is Color.YELLOW. "zz" is not hex and
        // gives black. subcolor is not passed, so it stays gray.
        start( "backgroundcolor=ffff00", "foregroundcolor=zz", "fontname=Serif",
               "fontstyle=bold", "fontsize=20" );
        assertEquals( Color.YELLOW, canvas.getBackground() );
        assertEquals( Color.BLACK, canvas.fgColor );
        assertEquals( Color.GRAY, canvas.subColor );
        assertEquals( new Font( "Serif", Font.BOLD, 20 ), canvas.font );
    }

    @Test
    void startWithoutTableShowsTheError() throws Exception {
        // With no table to read, no cycle is built and the message names the file.
        start( "steamtable=missing.dat" );
        assertNull( canvas.getRankineCycle() );
        assertTrue( canvas.message.contains( "missing.dat" ), canvas.message );
    }

    @ParameterizedTest
    @CsvSource( {
        // p1, p2, t3, T1, turbine exit T4, efficiency ( IAPWS-IF97 )
        "0.1,  3.0, 350, 99.61,  99.61, 0.2474",   // wet turbine exit
        "0.5,  1.0, 600, 151.84, 479.3, 0.0844",   // superheated turbine exit
        "0.01, 25,  600, 45.81,  45.81, 0.4437",   // boiler above the critical pressure
    } )
    void drawComputesTheCycle( String p1, String p2, String t3, double t1, double t4,
                               double efficiency ) throws Exception {
        // In the two rows with a wet turbine exit, T4 equals T1, the saturation temperature at p1.
        // In the superheated row, T4 lies far above it.
        start();
        draw( p1, p2, t3 );
        RankineCycle cycle = canvas.getRankineCycle();
        assertNull( canvas.message );
        assertEquals( t1, cycle.sv1.t, 0.5 );
        assertEquals( t4, cycle.sv4.t, 1.0 );
        assertEquals( efficiency, cycle.efficiency, 0.002 );
        // Both diagrams come from the same cycle states, so their point counts must match.
        assertEquals( cycle.getPV().length, cycle.getTS().length );
        assertTrue( canvas.infoBox.width > 0 && canvas.infoBox.height > 0 );
    }

    /**
     * Every row breaks one input check. The "warning" keys are looked up in WordMap, and the last
     * row expects the text of the number-parse error for "abc".
     */
    @ParameterizedTest
    @CsvSource( {
        "1.0,         1.0,  350, warning1",
        "0.000611657, 3.0,  350, warning2",
        "22.064,      30,   600, warning3",
        "0.1,         50.1, 600, warning4",
        "0.1,         3.0,  230, warning5",
        "0.1,         abc,  350, 'For input string: \"abc\"'",
    } )
    void rejectedInputShowsMessageAndKeepsCondition( String p1, String p2, String t3,
                                                     String message ) throws Exception {
        start();
        // A valid draw first sets a known cycle, so the test can show that the rejected input
        // leaves it unchanged.
        draw( "0.1", "3.0", "350" );
        draw( p1, p2, t3 );
        String expected = message.startsWith( "warning" ) ? WordMap.get( message ) : message;
        assertEquals( expected, canvas.message );
        RankineCycle cycle = canvas.getRankineCycle();
        assertEquals( "0.1 3.0 350.0", cycle.p1 + " " + cycle.p2 + " " + cycle.t3 );
    }

    @Test
    void hostQueriesAreAnswered() {
        // Built without a stub or frame, since these host queries need neither.
        RankineCycleApplet applet = new RankineCycleApplet();
        assertTrue( applet.getAppletInfo().contains( "rankine cycle" ) );
        List<String> names = new ArrayList<>();
        for( String[] row : applet.getParameterInfo() ) {
            assertEquals( 3, row.length );
            names.add( row[0] );
        }
        assertEquals( Arrays.asList( "steamtable", "fontname", "fontstyle", "fontsize",
                                     "backgroundcolor", "foregroundcolor", "subcolor" ), names );
    }

}
