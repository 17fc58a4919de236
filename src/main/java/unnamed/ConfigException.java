/*
 * A checked exception that carries an optional detail message for configuration failures.
 */
package unnamed;

    /**
     * A generic configuration exception.
     */

public class ConfigException extends Exception {
    public ConfigException() {
        super();
    }

    public ConfigException(String detail) {
        super( detail );
    }

    /**
     * The detail message is taken from the root cause's message.
     */
    public ConfigException(Throwable rootCause) {
        super(rootCause.getMessage());
    }

    public ConfigException(String message, Throwable rootCause) {
        super(message);
    }
}
