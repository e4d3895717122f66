package rankine;

import java.text.DecimalFormat;

/**
 *  Converts a double value into a String using
 *  an appropriate format.
 *
 */
public class NumberString {

    /**
     * Index 0 is scientific notation, index 1 for magnitudes below one, index 2 for ordinary
     * magnitudes.
     */
    private static final DecimalFormat[] FORMS = {
        new DecimalFormat( "0.0####E00" ),
        new DecimalFormat( "0.0#####" ),
        new DecimalFormat( "####0.0###" ),
    };

    public static String toString( double x ) {

        // The range is chosen by magnitude, while the signed value is formatted, so negatives keep
        // their sign.
        double x1 = Math.abs( x );

        // Consider independently the cases which x1 == 0, x1 <= 1e-4, x1 < 1, x1 < 1e4, else.
        if( x1 == 0.0 ) {
            return "0.0";
        } else if( x1 <= 1e-4 ) {
            // Values at or below 1e-4 use scientific notation, e.g. 5e-5 gives "5.0E-05".
            return FORMS[0].format( x );
        } else if( x1 < 1 ) {
            return FORMS[1].format( x );
        } else if( x1 < 1e4 ) {
            return FORMS[2].format( x );
        } else {
            return FORMS[0].format( x );
        }
    }

}
