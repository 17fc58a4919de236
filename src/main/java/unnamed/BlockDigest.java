package unnamed;

/**
  * Calculating digests on streams.
  */
public abstract class BlockDigest implements BlockDigestEngine, Copyable {
    private byte[] buffer;   // source of current block
    private int bufferOffset;   // current offset within buffer
    private long byteCount;

    /**
     * Creates a new empty digest.
     */
    protected BlockDigest() {
        // The buffer length is the block size. processBlock runs each time that many bytes have
        // gathered.
        buffer = new byte[4];
        bufferOffset = 0;
    }

    /**
     * Creates a copy of another digest.
     *
     * @param other another digest.
     */
    protected BlockDigest(BlockDigest other) {
        buffer = new byte[other.buffer.length];
        // The buffer takes the other's length first, because copyFrom copies other.buffer.length
        // bytes into it.
        copyFrom(other);
    }

    /**
     * Copies the state of another digest.
     * 
     * @param other another digest.
     */
    protected void copyFrom(BlockDigest other) {
        System.arraycopy(other.buffer, 0, buffer, 0, other.buffer.length);
        bufferOffset = other.bufferOffset;
        byteCount = other.byteCount;
    }

    /**
     * Adds one byte, processing the buffer once it is full.
     * 
     * @param input the byte to add
     */
    public void update(byte input) {
        buffer[bufferOffset++] = input;

        if (bufferOffset == buffer.length) {
            processBlock(buffer, 0);
            bufferOffset = 0;
        }

        // Padding written by finish also goes through here, which is why finish reads byteCount
        // before it pads.
        byteCount++;
    }

    /**
     * Adds a range of bytes; whole blocks are processed directly from the input.
     * 
     * @param input the data
     * @param offset the offset into the data
     * @param len the number of bytes
     */
    public void update(byte[] input, int offset, int len) {
        // A partly filled buffer is completed byte by byte first, so later blocks stay aligned to
        // the running count.
        while ((bufferOffset != 0) && (len > 0)) {
            update(input[offset]);
            offset++;
            len--;
        }
        // The strict comparison leaves a final whole block to the byte loop. With a 4-byte block
        // and len 8, one block is processed directly and 4 bytes go through update(byte).
        while (len > buffer.length) {
            processBlock(input, offset);
            offset += buffer.length;
            len -= buffer.length;
            byteCount += buffer.length;
        }
        while (len > 0) {
            update(input[offset]);
            offset++;
            len--;
        }
    }

    /**
     * Pads the data, adds its bit length and computes the digest.
     */
    public void finish() {
        // Taken before padding, so the padding is not counted. For example, 5 bytes give 40.
        long bitLength = byteCount << 3;
        update((byte) 128);
        // Zero-fill until the block completes. If the 128 byte itself filled the block, no zeros
        // are written.
        while (bufferOffset != 0) {
            update((byte) 0);
        }
        processLength(bitLength);
        computeDigest();
    }

    /**
     * Resets the digest.
     */
    public void reset() {
        // Only this class's counters and buffer are cleared.
        byteCount = 0;
        bufferOffset = 0;
        for (int index = 0; index < buffer.length; index++) {
            buffer[index] = 0;
        }
    }

    /**
     * 
     * @return always 64.
     */
    public int getByteLength() {
        return 64;
    }

    //------------------------------------------------------
    // abstract methods
    //------------------------------------------------------

    /**
     * Process a block of data.
     * 
     * @param block the data
     * @param offset the offset into the data
     */
    protected abstract void processBlock(byte[] block, int offset);

    /**
     * Processes the bit length of the data.
     */
    protected abstract void processLength(long length);

    /**
     * Computes the digest.
     */
    protected abstract void computeDigest();
}
