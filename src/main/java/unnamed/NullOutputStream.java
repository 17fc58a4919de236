/*
 * OutputStream that discards all writes, and whose flush and close do nothing and throw nothing.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class NullOutputStream
        extends OutputStream {
    protected OutputStream target;

    public NullOutputStream(OutputStream target) {
        super();
    }

    public void close() {
    }

    public void flush() {
    }

    public void write(byte[] buff) throws IOException {
    }

    public void write(byte[] array, int off, int len) throws IOException {
    }

    public void write(int b) {
    }
}
