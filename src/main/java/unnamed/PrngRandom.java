/*
 * A Random whose bits come from a digest-based PrngEngine instead of Random's own generator. The
 * SHA-1 and SHA-256 engines are static, so every instance using the same algorithm shares one
 * engine and its seed state.
 */
package unnamed;

import java.util.Random;

public class PrngRandom extends Random {
    private static final PrngEngine SHA1_ENGINE = new DigestRandomGenerator(new /*Sha1*/Digest());
    private static final PrngEngine SHA256_ENGINE = new DigestRandomGenerator(new Sha256Digest());

    protected PrngEngine engine;

    /**
     * Default constructor, SHA1PRNG will be used
     */
    public PrngRandom() {
        this(SHA1_ENGINE);
        // Only this default path seeds from the clock; getInstance with a known name seeds
        // nothing.
        this.setSeed(System.currentTimeMillis());
    }

    protected PrngRandom(final PrngEngine anEngine) {
        super(0);
        this.engine = anEngine;
    }

    public static PrngRandom getInstance(final String anAlgorithm) {
        PrngRandom result;
        if (anAlgorithm.equals("SHA1PRNG")) {
            result = new PrngRandom(SHA1_ENGINE);
        } else if (anAlgorithm.equals("SHA256PRNG")) {
            result = new PrngRandom(SHA256_ENGINE);
        } else {
            // Unknown names fall back to the clock-seeded SHA-1 generator.
            result = new PrngRandom();
        }
        return result;
    }

    public void fillBytes(final byte[] aBuffer) {
        this.engine.fillBytes(aBuffer);
    }

    @Override
    public void setSeed(final long aSeed) {
        // A zero seed is ignored, which also covers the zero passed up through super(0).
        if (aSeed != 0) {
            this.engine.seed(aSeed);
        }
    }

    @Override
    public int nextInt() {
        final byte[] bytes = new byte[4];
        this.fillBytes(bytes);
        // The four bytes are joined big-endian into one int.
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result <<= 8;
            result += (bytes[i] & 0xFF);
        }
        return result;
    }

    @Override
    protected final int next(final int aBits) {
        // Rounds bits up to whole bytes; for aBits 12 it fills 2 bytes and masks with 0xFFF.
        final int inBytes = (aBits + 7) / 8;
        final byte[] bytes = new byte[inBytes];
        this.fillBytes(bytes);
        int result = 0;
        for (int i = 0; i < inBytes; i++) {
            result <<= 8;
            result += (bytes[i] & 0xFF);
        }
        // For aBits 32 the mask is (1L<<32)-1, whose int form is -1, so all bits are kept.
        final int mask = (int) ((1L << aBits) - 1);
        return result & mask;
    }
}
