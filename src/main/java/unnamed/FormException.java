/*
 * A form-level exception that carries an optional detail message.
 */
package unnamed;

public class FormException extends BaseException {
    public FormException() {
        super();
    }

    public FormException(String detail) {
        super( detail );
    }

}
