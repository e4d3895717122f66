/*
 * Checked exception whose message tells why cycle conditions were rejected.
 */
package rankine;

public class InputException extends Exception {

    public InputException() {
        super();
    }

    public InputException( String mess ) {
        super( mess );
    }

}
