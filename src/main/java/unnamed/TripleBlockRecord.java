/*
 * Holds three byte arrays and a version number, and serializes them as a fixed header followed by
 * the raw bytes. write emits the version and the three lengths as ints, then the arrays in order.
 * read expects exactly that layout and rebuilds the arrays from it.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class TripleBlockRecord implements Streamable {
    private byte[] first;
    private byte[] second;
    private byte[] third;
    private int version;
    /**
     * Set by every setter; read and write leave it unchanged.
     */
    private boolean dirty;

    public byte[] getFirst() {
        return first;
    }

    public void setFirst(byte[] first) {
        dirty = true;
        this.first = first;
    }

    public byte[] getSecond() {
        return second;
    }

    public void setSecond(byte[] second) {
        dirty = true;
        this.second = second;
    }

    public byte[] getThird() {
        return third;
    }

    public void setThird(byte[] third) {
        dirty = true;
        this.third = third;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        dirty = true;
        this.version = version;
    }

    @Override
    public void write(DataOutputStream serializationStream) throws IOException {
        serializationStream.writeInt(version);
        // All three arrays must be non-null. The lengths come first so read can size its buffers
        // before reading bytes, e.g. lengths 2, 0 and 3 give a 16-byte header followed by 5 data
        // bytes.
        serializationStream.writeInt(first.length);
        serializationStream.writeInt(second.length);
        serializationStream.writeInt(third.length);
        serializationStream.write(first);
        serializationStream.write(second);
        serializationStream.write(third);
    }

    @Override
    public void read(DataInputStream serializationStream) throws IOException {
        version = serializationStream.readInt();
        // A negative length throws NegativeArraySizeException, and readFully throws EOFException
        // if fewer bytes remain than the lengths say.
        first = new byte[serializationStream.readInt()];
        second = new byte[serializationStream.readInt()];
        third = new byte[serializationStream.readInt()];
        serializationStream.readFully(first);
        serializationStream.readFully(second);
        serializationStream.readFully(third);
    }
}
