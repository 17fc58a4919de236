package unnamed;

import java.io.IOException;

public abstract interface FrameCodec
{
    public abstract byte[] encrypt(byte[] data);

    public abstract byte[] decrypt(byte[] data);

    public abstract byte[] hash(byte[] data);

    /**
     * The only operation declared to throw IOException.
     */
    public abstract byte[] unpack(byte[] data)
            throws IOException;
}
