/*
 * Declares encode and decode pairs for text and for frames; each takes and returns a whole byte
 * array.
 */
package unnamed;

import java.io.IOException;

public abstract interface FrameCodec
{
    public abstract byte[] decodeText(byte[] data);

    public abstract byte[] encodeText(byte[] data);

    public abstract byte[] encodeFrame(byte[] data);

    /**
     * The only operation declared to throw IOException.
     */
    public abstract byte[] decodeFrame(byte[] data)
            throws IOException;
}
