/*
 * Pairs a version number with an elliptic-curve public key and packs them into a 36-byte header: a
 * 3-byte version followed by a 33-byte encoded point. The byte-array constructors parse that
 * layout, and headerHash digests the output of encodeHeader.
 */
package unnamed;

public class VersionedKey {
    private EcPublicKey key;
    private int version;

    /**
     * The copy shares the same EcPublicKey as the original.
     */
    public VersionedKey(VersionedKey other) {
        version = other.version;
        key = other.key;
    }

    public VersionedKey(int version, EcPublicKey key) {
        this.key = key;
        this.version = version;
    }

    public VersionedKey(byte[] encoded, int offset) throws DataFormatException {
        // At least 36 bytes must remain after offset; any bytes beyond the header are ignored.
        if (encoded.length - offset < 36) {
            throw new DataFormatException("Provided bytes are too short.");
        }

        version = PackUtil.readInt24(encoded, offset);
        byte[] pointBytes = new byte[33];
        System.arraycopy(encoded, offset + 3, pointBytes, 0, pointBytes.length);
        AbstractGroupElement point;
        try {
            point = EllipticCurveUtil.decodePoint(pointBytes);
        } catch (RuntimeException re) {
            throw new DataFormatException(re);
        }
        key = new EcPublicKey(point, EllipticCurveUtil.KEY_GENERATOR_PARAMS);
    }

    public VersionedKey(byte[] encoded) throws DataFormatException {
        this(encoded, 0);
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getVersion() {
        return version;
    }

    public EcPublicKey getKey() {
        return key;
    }

    public byte[] headerHash() {
        Digest digest = new Digest();
        byte[] result = new byte[digest.getDigestSize()];
        byte[] header = encodeHeader();
        digest.update(header, 0, header.length);
        digest.doFinal(result, 0);
        return result;
    }

    public byte[] encodeHeader() {
        byte[] encoded = new byte[36];
        byte[] pointBytes = EllipticCurveUtil.encodePoint(key.getPoint());
        // The version goes ahead of byte 3, where the point starts, which is the same layout the
        // parsing constructor reads.
        PackUtil.writeBytes3(encoded, 0, version);
        System.arraycopy(pointBytes, 0, encoded, 3, pointBytes.length);
        return encoded;
    }
}
