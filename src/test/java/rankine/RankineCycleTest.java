/*
 * Checks that RankineCycle builds its saturation dome from the steam table's saturated rows, and
 * that NumberString picks plain or exponent notation by magnitude.
 */
package rankine;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.geom.Point2D;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import rankine.steamtable.SaturatedVapor;
import rankine.steamtable.VaporVariable;

/**
 * The saturation dome of the cycle and the number format of its labels.
 */
class RankineCycleTest {

    @Test
    void domeRunsFromTriplePointOverCriticalPointAndBack() {
        RankineCycle cycle = new RankineCycle();
        SaturatedVapor sv = cycle.getSteamTable().getSaturatedVapor();
        // Three rows of temperature, pressure, liquid and gas (v, u, h, s); the last row has equal
        // liquid and gas states, which makes it the dome's peak.
        sv.setCount( 3 );
        sv.setParameter( 0, 0, 1, new VaporVariable( 1, 0, 0, 1 ), new VaporVariable( 100, 0, 0, 9 ) );
        sv.setParameter( 1, 200, 2, new VaporVariable( 2, 0, 0, 2 ), new VaporVariable( 10, 0, 0, 7 ) );
        sv.setParameter( 2, 374, 22, new VaporVariable( 3, 0, 0, 4 ), new VaporVariable( 3, 0, 0, 4 ) );
        Point2D[] pv = cycle.getSaturatedPV();
        Point2D[] ts = cycle.getSaturatedTS();
        // PV points are (v, p): liquid v runs up the rows, then gas v runs back down, with the
        // peak listed once, so 3 + 2 = 5 points. TS uses (s, t) the same way.
        double[][] expectedPV = { { 1, 1 }, { 2, 2 }, { 3, 22 }, { 10, 2 }, { 100, 1 } };
        double[][] expectedTS = { { 1, 0 }, { 2, 200 }, { 4, 374 }, { 7, 200 }, { 9, 0 } };
        assertEquals( 5, pv.length );
        assertEquals( 5, ts.length );
        for( int i = 0; i < 5; i++ ) {
            assertEquals( new Point2D.Double( expectedPV[i][0], expectedPV[i][1] ), pv[i] );
            assertEquals( new Point2D.Double( expectedTS[i][0], expectedTS[i][1] ), ts[i] );
        }
    }

    @ParameterizedTest
    @CsvSource( {
        "0.0,      0.0",
        "5e-5,     5.0E-05",
        "1e-4,     1.0E-04",
        "0.123456, 0.123456",
        "123.456789, 123.4568",
        "12345,    1.2345E04",
        "-0.123456, -0.123456",
        "-5e-5,    -5.0E-05",
    } )
    void numberStringPicksFormatByMagnitude( double x, String text ) {
        assertEquals( text, NumberString.toString( x ) );
    }

}
