/*
 * Abstract base whose members do nothing: equals always returns false, hashCode returns 0,
 * formatDate returns null, and writeTo writes nothing.
 */
package unnamed;

import java.util.Date;

abstract public class ConstantObject extends ObjectBase {
    protected ConstantObject() {
    }

    public boolean equals(Object obj) {
        return false;
    }

    final public String formatDate(Date date) {
        return null;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(DateHolder writer) {
    }
}
