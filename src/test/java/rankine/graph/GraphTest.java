package rankine.graph;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Axis scales and the clipping of the graph window.
 */
class GraphTest {

    @ParameterizedTest
    @CsvSource( {
        // log axis, min, max, value at the scale's min, at its max ( drawn at 0 and 300 )
        "false, 0,     10,  -10,   20",    // both bounds on a tick: pushed out one step
        "false, 1.5,   7.5, 1,     8",
        "false, 5,     5,   5,     6",     // empty range
        "false, 7,     2,   2,     3",     // reversed range
        "true,  0.002, 30,  0.001, 100",   // whole decades
        "true,  0,     5,   1,     10",    // a non-positive min: the decade of max
    } )
    void scaleSpansTheData( boolean log, double min, double max, double low, double high ) {
        GraphAxis axis = log ? new LogAxis( "v" ) : new GraphAxis( "x" );
        axis.setScale( min, max );
        // The scale's min maps to 0 and its max to 300.
        axis.setCoef( 0, 300, 1 );
        assertEquals( 0, axis.toView( low ) );
        // The top end is checked only to within one pixel.
        assertEquals( 300, axis.toView( high ), 1 );
    }

    @Test
    void inverseAxisPutsLargerValuesHigher() {
        GraphAxis axis = new GraphAxis( "y" );
        axis.setScale( 0, 10 );
        // Origin 400, length 300, direction -1: the scale runs -10 .. 20, so -10 sits at 400 and
        // 20 at 400 - 300 = 100.
        axis.setCoef( 400, 300, -1 );
        assertEquals( 400, axis.toView( -10 ) );
        assertEquals( 100, axis.toView( 20 ) );
    }

    @Test
    void windowClipsALineThatLeavesTheFrameAtTheEdge() {
        GraphWindow window = new GraphWindow( "x", "y" );
        window.setBounds( 20, 20, 150, 150 );
        // the cycle ( 0,0 )-( 1,1 ) scales both axes to -1 .. 2; the curve runs far to the right
        window.setData( new Point2D[] { new Point2D.Double( 0.5, 0.5 ), new Point2D.Double( 100, 0.5 ) },
                        new Point2D[] { new Point2D.Double( 0, 0 ), new Point2D.Double( 1, 1 ) } );
        // The axes are scaled from the cycle points alone, not from the curve.
        window.setAxis();
        BufferedImage image = new BufferedImage( 200, 200, BufferedImage.TYPE_INT_RGB );
        Graphics2D g = image.createGraphics();
        window.paint( g, Color.BLUE, Color.RED );
        int y = window.yAxis.toView( 0.5 );
        // y spans -1 .. 2 over 20 .. 170 upward; 0.5 is halfway, 170 - 75 = 95.
        assertEquals( 95, y );
        // x also spans 20 .. 170. The red curve reaches only pixel 169, the blue frame edge sits
        // at 170, and the image stays black beyond it.
        assertEquals( Color.RED.getRGB(), image.getRGB( 169, y ) );
        assertEquals( Color.BLUE.getRGB(), image.getRGB( 170, y ) );
        assertEquals( Color.BLACK.getRGB(), image.getRGB( 175, y ) );
    }

}
