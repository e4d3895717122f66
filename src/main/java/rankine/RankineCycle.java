package rankine;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import rankine.steamtable.SaturatedVapor;
import rankine.steamtable.StateVariable;
import rankine.steamtable.SteamTable;
import rankine.steamtable.TableData;

import resourcemanager.WordMap;

/**
 *  Class for the Rankine cycle.
 *
 */
public class RankineCycle {

    /**
     * Upper bound for the maximum pressure accepted by setCondition.
     */
    public static final double P_MAX = 50.0;
    /**
     * Number of steps in each curve segment; most loops add INC-1 interior points before an exact
     * end point.
     */
    public static final int INC = 20;

    /**
     * The steam table.
     */
    protected SteamTable table = new SteamTable();

    /**
     * Parameters of the Rankine cycle.
     */
    protected double p1 = 0.0;
    protected double p2 = 0.0;
    protected double t3 = 0.0;

    /**
     * Points on PV.
     */
    protected ArrayList pv = new ArrayList();

    /**
     * Points on TS.
     */
    protected ArrayList ts = new ArrayList();

    /**
     * Work and heat quantities in the cycle.
     */
    public double wt = 0.0;
    public double wp = 0.0;
    public double q1 = 0.0;
    public double q2 = 0.0;
    public double efficiency = 0.0;

    /**
     * State variables in the Rankine cycle.
     */
    public StateVariable sv1;
    public StateVariable sv2;
    public StateVariable sv3;
    public StateVariable sv4;


    /**
     * Constructor without any arguments.
     *
     */
    public RankineCycle() {
    }

    /**
     * Returns the steam table in this cycle.
     *
     *  @return The steam table.
     */
    public SteamTable getSteamTable() {
        return table;
    }

    /**
     * Sets the condition for the cycle.
     *
     *  @param p1 The minimum pressure in the cycle.
     *  @param p2 The maximum pressure in the cycle.
     *  @param t3 The maximum temperature in the cycle.
     */
    public void setCondition( double p1, double p2, double t3 ) throws InputException {

        // The checks run in order, so only the first violated rule is reported.
        SaturatedVapor sv = table.getSaturatedVapor();

        // Invalid condition ( pressure 1 >= pressure 2 )
        if( p1 >= p2 ) {
            throw new InputException( WordMap.get(WordMap.WARNING1) );
        }

        // Invalid condition ( pressure 1 <= triple point )
        if( p1 <= sv.getTripleP() ) {
            throw new InputException( WordMap.get(WordMap.WARNING2) );
        }

        // Invalid condition ( pressure 1 >= critical point )
        if( p1 >= sv.getCriticalP() ) {
            throw new InputException( WordMap.get(WordMap.WARNING3) );
        }

        // Invalid condition ( pressure 2 > P_MAX )
        if( p2 > P_MAX ) {
            throw new InputException( WordMap.get(WordMap.WARNING4) );
        }

        // Invalid condition ( temperature 3 <= saturated steam temperature )
        if( t3 <= sv.getGasByP( p2 ).t ) {
            throw new InputException( WordMap.get(WordMap.WARNING5) );
        }

        // The fields change only after every check passes, so a rejected input leaves the previous
        // condition in place.
        this.p1 = p1;
        this.p2 = p2;
        this.t3 = t3;
    }

    /**
     * Creates variables for drawing the Rankine cycle.
     *
     */
    public void createDiagram() {
        // Both point lists are rebuilt from scratch, so repeated calls never accumulate points.
        pv.clear();
        ts.clear();
        SaturatedVapor sta = table.getSaturatedVapor();
        TableData ca = table.getCompressedWater();
        TableData su = table.getSuperHeatedVapor();

        // Pump
        sv1 = sta.getLiquidByP( p1 );
        addPoint( sv1 );
        // Pump outlet: isentropic compression to p2 at the entropy of state 1.
        sv2 = ca.getByPS( p2,
                           sv1.s );
        addPoint( sv2 );

        // Temperature at which the dry heating starts.
        double ts1 = sta.getCriticalT();

        // If p2 < P*, use Saturated Stable Table. If else, use Compressed Water Table.
        if( p2 < sta.getCriticalP() ) {

            // Compressing ( non-dry part )
            StateVariable sv = sta.getLiquidByP( p2 );
            // Equal entropy steps from the pump outlet to saturated liquid; e.g. with INC 20 the
            // loop adds 19 points, then the exact end.
            double ds = ( sv.s - sv1.s ) / INC;
            for( int i = 1; i < INC; i++ ) {
                 addPoint( ca.getByPS( p2, sv1.s + ds * i ) );
            }
            addPoint( sv );

            // Heating ( non-dry part )
            sv = sta.getGasByP( p2 );
            addPoint( sv );
            ts1 = sv.t;

        } else {

            // Compressing and heating ( non-dry part )
            double dt = ( ts1 - sv2.t ) / INC;
            // This loop runs to INC inclusive, so it ends exactly at the critical temperature.
            for( int i = 1; i <= INC; i++ ) {
                addPoint( ca.getByPT( p2, sv2.t + dt * i ) );
            }
        }

        // Heating ( dry part )
        double dt = ( t3 - ts1 ) / INC;
        for( int i = 1; i < INC; i++ ) {
            addPoint( su.getByPT( p2,
                                  ts1 + dt * i ) );
        }
        sv3 = su.getByPT( p2, t3 );
        addPoint( sv3 );

        // The saturated vapor sharing the turbine inlet entropy decides where expansion crosses
        // the dome.
        StateVariable svs = sta.getGasByS( sv3.s );
        StateVariable sv;

        // Select the expansion process.
        // If the saturated vapor with the entropy of state 3 is not colder than the
        // minimum temperature of this cycle, the expansion ends in the wet region.
        // If else, it ends in the superheated region.
        if( svs.t >= sv1.t ) {

            // Turbine ( dry part )
            double ps = ( svs.p - p2 ) / INC;
            for( int i = 1; i <= INC; i++ ) {
                sv = su.getByPS( p2 + ps * i,
                                 sv3.s );
                addPoint( sv );
            }
            addPoint( svs );

            // Turbine ( wet part )
            ps = ( p1 - svs.p ) / INC;
            for( int i = 1; i < INC; i++ ) {
                sv = sta.getGasByP( svs.p + ps * i );
                // Quality from entropy: the share of the way from saturated liquid to saturated
                // vapor, used to interpolate volume at this pressure.
                double rt = ( sv3.s - sv1.s ) / ( sv.s - sv1.s );
                pv.add( new Point2D.Double( sv1.v + rt * ( sv.v - sv1.v ),
                                            sv.p ) );
                ts.add( new Point2D.Double( sv3.s,
                                            sv.t ) );
            }
            sv4 = sta.getGasByP( p1  );
            // The same quality fraction interpolates v, u and h for the wet turbine exit while
            // keeping the temperature and entropy of state 3.
            double rt = ( sv3.s - sv1.s ) / ( sv4.s - sv1.s );
            // This overwrites the object returned by getGasByP.
            sv4.set( sv4.t,
                     p1,
                     sv1.v + rt * ( sv4.v - sv1.v ),
                     sv1.u + rt * ( sv4.u - sv1.u ),
                     sv1.h + rt * ( sv4.h - sv1.h ),
                     sv3.s );
            addPoint( sv4 );

        } else {

            // Turbine ( dry part )
            double ps = ( p1 - p2 ) / INC;
            for( int i = 1; i < INC; i++ ) {
                sv = su.getByPS( p2 + ps * i,
                                 sv3.s );
                addPoint( sv );
            }
            sv4 = su.getByPS( p1,
                              sv3.s );
            addPoint( sv4 );

            // Cooling down to the saturated vapor
            sv = sta.getGasByP( p1 );
            // Continues along p1 from the turbine exit entropy to saturated vapor; only the
            // drawing is affected, not the quantities below.
            double ds = ( sv.s - sv4.s ) / INC;
            for( int i = 1; i < INC; i++ ) {
                addPoint( su.getByPS( p1,
                                      sv4.s + ds * i ) );
            }
            addPoint( sv );
        }

        // Work, heat and efficiency.
        pv.trimToSize();
        ts.trimToSize();
        // Enthalpy differences: pump work, turbine work, heat in and heat out, all per unit mass.
        wp = sv2.h - sv1.h;
        wt = sv3.h - sv4.h;
        q1 = sv3.h - sv2.h;
        q2 = sv4.h - sv1.h;
        // Net work over heat input.
        efficiency = ( wt - wp ) / q1;
    }

    /**
     * Adds the point of the variable.
     *
     */
    protected void addPoint( StateVariable s ) {
        pv.add( new Point2D.Double( s.v, s.p ) );
        ts.add( new Point2D.Double( s.s, s.t ) );
    }

    /**
     * Returns PV diagram for liquid phase.
     *
     *  @return PV diagram for liquid phase.
     */
    public Point2D[] getLiquidPV() {
        return table.getSaturatedVapor().getLiquidPV();
    }

    /**
     * Returns TS diagram for liquid phase.
     *
     *  @return TS diagram for liquid phase.
     */
    public Point2D[] getLiquidTS() {
        return table.getSaturatedVapor().getLiquidTS();
    }

    /**
     * Returns PV diagram for gas phase.
     *
     *  @return PV diagram for gas phase.
     */
    public Point2D[] getGasPV() {
        return table.getSaturatedVapor().getGasPV();
    }

    /**
     * Returns TS diagram for gas phase.
     *
     *  @return TS diagram for gas phase.
     */
    public Point2D[] getGasTS() {
        return table.getSaturatedVapor().getGasTS();
    }

    /**
     * Returns saturated vapor on PV diagram. ( Median )
     *
     *  @return Saturated vapor on PV diagram.( Median )
     */
    public Point2D[] getSaturatedPV() {

        Point2D[] liquid = table.getSaturatedVapor().getLiquidPV();
        Point2D[] gas = table.getSaturatedVapor().getGasPV();
        // Liquid and gas curves share their joining point, so the combined array holds one entry
        // fewer than twice the length.
        Point2D[] sa = new Point2D[2 * liquid.length - 1];

        for( int i = 0; i < liquid.length; i++ ) {
            sa[i] = liquid[i];
            // The gas curve overwrites the last liquid slot with its first point, which assumes
            // both arrays have the same length.
            sa[ liquid.length - 1 + i ] = gas[i];
        }

        return sa;
    }

    /**
     * Returns saturated vapor on TS diagram. ( Median )
     *
     *  @return Saturated vapor on TS diagram.( Median )
     */
    public Point2D[] getSaturatedTS() {

        Point2D[] liquid = table.getSaturatedVapor().getLiquidTS();
        Point2D[] gas = table.getSaturatedVapor().getGasTS();
        Point2D[] sa = new Point2D[2 * liquid.length - 1];

        for( int i = 0; i < liquid.length; i++ ) {
            sa[i] = liquid[i];
            sa[ liquid.length - 1 + i ] = gas[i];
        }

        return sa;
    }

    /**
     * Returns points on CPV diagram.
     *
     *  @return Points on CPV diagram.
     */
    public Point2D[] getPV() {
        int i = pv.size();
        Point2D[] points = new Point2D[i];
        // Copies the list into an array from the back; an empty list gives an empty array.
        for( ; i > 0; i-- ) {
            points[i - 1] = (Point2D)pv.get( i - 1 );
        }
        return points;
    }

    /**
     * Returns points on CTS diagram.
     *
     *  @return Points on CTS diagram.
     */
    public Point2D[] getTS() {
        int i = ts.size();
        Point2D[] points = new Point2D[i];
        for( ; i > 0; i-- ) {
            points[i - 1] = (Point2D)ts.get( i - 1 );
        }
        return points;
    }

}
