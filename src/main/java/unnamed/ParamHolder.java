/*
 * Mutable holder of a name and a ConnectionType validator; the validator can be set but has no
 * getter.
 */
package unnamed;

public class ParamHolder {
    private String name;
    private ConnectionType validator;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValidator(ConnectionType validator) {
        this.validator = validator;
    }
}
