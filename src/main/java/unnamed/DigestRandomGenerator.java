/*
 * Produces pseudo-random bytes by hashing. Each output block is the digest of a block counter, the
 * previous output block and a counter-block state. The counter block takes in seed values and is
 * rehashed with a second counter every few blocks, so the output depends on both chains.
 */
package unnamed;

/**
 * Digest-based generator. The block size is digest.getDigestSize() at construction, and all public
 * methods lock on this instance.
 */
public class DigestRandomGenerator implements PrngEngine {

    /**
     * Static, so it is shared by every instance. The counter block is refreshed whenever
     * blockCounter reaches a multiple of it; the ninth block, for example, raises the counter to
     * 10 and triggers a refresh.
     */
    private static long reseedInterval = 10;
    private long blockCounter;
    private long keyCounter;
    private DigestEngine digest;
    private byte[] keystreamBlock;
    private byte[] counterBlock;

    public DigestRandomGenerator(DigestEngine digest) {
        this.digest = digest;

        this.counterBlock = new byte[digest.getDigestSize()];
        this.keyCounter = 1;

        this.keystreamBlock = new byte[digest.getDigestSize()];
        this.blockCounter = 1;
    }

    public void seed(long seed) {
        synchronized (this) {
            writeLong(seed);
            writeBytes(counterBlock);
            hashInto(counterBlock);
        }
    }

    public void fillBytes(byte[] bytes) {
        fillBytesRange(bytes, 0, bytes.length);
    }

    public void fillBytesRange(byte[] bytes, int start, int len) {
        synchronized (this) {
            int index = 0;
            // A new block is generated before any byte is copied, so even a zero-length request
            // advances the state and leftover bytes from a previous call are never reused.
            generateBlock();
            int end = start + len;
            // The loop stops on != end, so len must be non-negative and start + len must stay
            // within bytes.
            for (int i = start; i != end; i++) {
                if (index == keystreamBlock.length) {
                    generateBlock();
                    index = 0;
                }
                bytes[i] = keystreamBlock[index++];
            }
        }
    }

    private void refreshCounterBlock() {
        writeBytes(counterBlock);
        writeLong(keyCounter++);
        hashInto(counterBlock);
    }

    private void generateBlock() {
        writeLong(blockCounter++);

        writeBytes(keystreamBlock);
        writeBytes(counterBlock);
        hashInto(keystreamBlock);

        if (blockCounter % reseedInterval == 0) {
            refreshCounterBlock();
        }
    }

    private void writeLong(long n) {
        // Feeds the long least significant byte first, eight bytes in all.
        for (int i = 0; i != 8; i++) {
            digest.update((byte) n);
            n >>>= 8;
        }
    }

    private void writeBytes(byte[] bytes) {
        digest.update(bytes, 0, bytes.length);
    }

    private void hashInto(byte[] bytes) {
        digest.doFinal(bytes, 0);
    }
}
