package unnamed;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Keeps the stream it is given in target and passes single bytes to it; the array writes, flush
 * and close do nothing here.
 */
public class NullOutputStream
        extends OutputStream {
    protected OutputStream target;

    public NullOutputStream(OutputStream target) {
        super();
        this.target = target;
    }

    public void close() {
    }

    public void flush() {
    }

    public void write(byte[] buff) throws IOException {
    }

    public void write(byte[] array, int off, int len) throws IOException {
    }

    public void write(int b) throws IOException {
        target.write(b);
    }
}
