/*
 * ConstantObject subtype whose constructors ignore their arguments; equals always returns false
 * and hashCode always returns 0.
 */
package unnamed;

public class NullConstant extends ConstantObject {

    public NullConstant() {
        super();
    }

    public NullConstant(String pattern) {
        super();
    }

    public NullConstant(String pattern, NullSentinel locale) {
        super();
    }

    public boolean equals(Object obj) {
        return false;
    }

    public int hashCode() {
        return 0;
    }
}
