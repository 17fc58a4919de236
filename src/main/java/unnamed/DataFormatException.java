/*
 * A checked exception for input data that cannot be parsed into the expected format.
 */
package unnamed;

    /**
     * A generic data format exception.
     */

public class DataFormatException extends Exception {
    public DataFormatException() {
        super();
    }

    public DataFormatException(String detail) {
        super( detail );
    }

    public DataFormatException(Throwable rootCause) {
        super(rootCause.getMessage());
    }
}
