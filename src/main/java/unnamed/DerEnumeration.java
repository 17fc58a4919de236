/*
 * Enumerates the objects decoded from a DER byte array by reading one object ahead, so
 * hasMoreElements only checks whether that look-ahead is non-null.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

class DerEnumeration
        implements Enumeration {
    private DerInputStream reader;

    // Element returned by the next call to nextElement(); null once the input is exhausted
    private Object next;

    public DerEnumeration(byte[] encoded) {
        this.reader = new DerInputStream(encoded, true);
        // Reading here means malformed input can throw IllegalStateException from the constructor.
        this.next = readNext();
    }

    public boolean hasMoreElements() {
        return next != null;
    }

    public Object nextElement() {
        Object current = next;
        next = readNext();
        return current;
    }

    private Object readNext() {
        try {
            return reader.readObject();
        } catch (IOException ex) {
            // The checked IOException is rethrown unchecked because Enumeration methods cannot
            // declare it.
            throw new IllegalStateException("malformed DER construction: " + ex);
        }
    }
}
