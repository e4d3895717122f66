package rankine.steamtable;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.Test;

/**
 * The steam table file, the lookups in one table and the interpolation between pressures.
 */
class SteamTableTest {

    /**
     * A table with rows at t0, t0 + dt, t0 + 2 dt, with v = t, u = 2t, h = 3t and
     * s = s0 + t / 100.
     */
    private static PressureTable table( double t0, double dt, double s0 ) {
        // Every column is a linear function of t, so the interpolated values below can be worked
        // out by hand.
        PressureTable pt = new PressureTable();
        pt.setCount( 3 );
        for( int i = 0; i < 3; i++ ) {
            double t = t0 + i * dt;
            pt.setParameter( i, t, new VaporVariable( t, 2 * t, 3 * t, s0 + t / 100 ) );
        }
        return pt;
    }

    private static void assertState( double t, double p, double s, StateVariable sv ) {
        assertEquals( t, sv.t, 1e-9 );
        assertEquals( p, sv.p, 1e-9 );
        assertEquals( s, sv.s, 1e-9 );
    }

    @Test
    void readerStoresTriplePointFirstAndCriticalPointLast() throws Exception {
        SteamTable table = new SteamTable();
        // The file is read from the working directory.
        new SteamTableReader( table ).read( new File( "SteamTables.dat" ).toURI().toURL() );
        SaturatedVapor sv = table.getSaturatedVapor();
        assertEquals( 0.01, sv.getTripleT() );
        assertEquals( 0.000611657, sv.getTripleP() );
        assertEquals( 373.946, sv.getCriticalT() );
        assertEquals( 22.064, sv.getCriticalP() );
        assertEquals( 29, table.getSuperHeatedVapor().getCount() );
        assertEquals( 29, table.getCompressedWater().getCount() );
    }

    @Test
    void pressureTableClampsAndInterpolatesInRisingAndFallingTables() {
        // The second table runs backwards in t, and both must answer alike.
        for( PressureTable pt : new PressureTable[] { table( 10, 10, 0 ), table( 30, -10, 0 ) } ) {
            // t outside 10 .. 30 clamps to the end row, but p keeps the value asked for.
            assertState( 10, 5, 0.10, pt.getByT( 5, 0 ) );
            assertState( 30, 5, 0.30, pt.getByT( 5, 99 ) );
            // 25 lies halfway between rows 20 and 30, giving s 0.25 and h 3 * 25 = 75.
            assertState( 25, 5, 0.25, pt.getByT( 5, 25 ) );
            assertEquals( 75, pt.getByT( 5, 25 ).h, 1e-9 );
            assertState( 10, 5, 0.10, pt.getByS( 5, 0.01 ) );
            assertState( 30, 5, 0.30, pt.getByS( 5, 0.99 ) );
            assertState( 12.5, 5, 0.125, pt.getByS( 5, 0.125 ) );
            // Only values strictly outside the table count as over; 30 itself is inside.
            assertTrue( pt.isOverT( 31 ) && pt.isOverT( 9 ) && pt.isOverS( 0.09 ) );
            assertFalse( pt.isOverT( 30 ) || pt.isOverS( 0.2 ) );
        }
    }

    @Test
    void saturatedVaporClampsByPressureAndInterpolatesGasByEntropy() {
        SaturatedVapor sv = new SaturatedVapor();
        sv.setCount( 3 );
        sv.setParameter( 0, 10, 1, new VaporVariable( 1, 1, 1, 1 ), new VaporVariable( 9, 9, 9, 9 ) );
        sv.setParameter( 1, 20, 2, new VaporVariable( 2, 2, 2, 2 ), new VaporVariable( 7, 7, 7, 7 ) );
        sv.setParameter( 2, 30, 4, new VaporVariable( 5, 5, 5, 5 ), new VaporVariable( 5, 5, 5, 5 ) );
        // Pressures outside 1 .. 4 clamp to the end row in t and s.
        assertState( 10, 0.5, 1, sv.getLiquidByP( 0.5 ) );
        assertState( 30, 6, 5, sv.getLiquidByP( 6 ) );
        // p 3 is halfway between 2 and 4, so t is 25 and liquid s is between 2 and 5, that is 3.5.
        assertState( 25, 3, 3.5, sv.getLiquidByP( 3 ) );
        assertState( 15, 1.5, 8, sv.getGasByP( 1.5 ) );
        // Gas s falls from 9 to 5, so 6 lies halfway between rows 7 and 5: t 25 and p 3.
        assertState( 25, 3, 6, sv.getGasByS( 6 ) );
        // s above the largest gas entropy clamps to the first row.
        assertState( 10, 1, 9, sv.getGasByS( 10 ) );
        assertState( 30, 4, 5, sv.getGasByS( 4 ) );
    }

    @Test
    void tableDataInterpolatesBetweenPressuresAndShiftsOutsideOneTable() {
        TableData td = new TableData();
        td.setCount( 2 );
        td.setPressure( 0, 1 );
        td.setPressure( 1, 5 );
        td.data[0] = table( 100, 100, 0 );     // t 100 to 300, s 1 to 3
        td.data[1] = table( 200, 100, -0.5 );  // t 200 to 400, s 1.5 to 3.5
        // at p = 2, a quarter of the way to the second table
        assertState( 250, 2, 2.375, td.getByPT( 2, 250 ) );
        // At s 2.5 the first table gives t 250 and the second gives 300; a quarter of the way
        // gives 262.5.
        assertState( 262.5, 2, 2.5, td.getByPS( 2, 2.5 ) );
        // below the second table: its first row and the first table at 133.3
        assertState( 150, 2, 1.375, td.getByPT( 2, 150 ) );
        assertState( 132.5, 2, 1.2, td.getByPS( 2, 1.2 ) );
        // above the first table: its last row and the second table at 380
        assertState( 320, 2, 3.075, td.getByPT( 2, 320 ) );
        assertState( 322.5, 2, 3.1, td.getByPS( 2, 3.1 ) );
        // outside the pressure range: the nearest table alone
        assertState( 150, 0.5, 1.5, td.getByPT( 0.5, 150 ) );
        assertState( 350, 6, 3.0, td.getByPS( 6, 3.0 ) );
    }

}
