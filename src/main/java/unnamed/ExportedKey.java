/*
 * Parses an elliptic-curve public key from a version byte followed by a 33-byte encoded point, and
 * writes it back with toBytes. Versions 0 and 1 are accepted, but toBytes always writes 1.
 * Equality and hashing compare only the decoded point.
 */
package unnamed;

public class ExportedKey {
    private EcPublicKey key;

    public ExportedKey(byte[] data, int offset) throws DataFormatException {
        parseKey(data, offset);
    }

    public EcPublicKey getKey() {
        return key;
    }

    private void parseKey(byte[] data, int offset) throws DataFormatException {
        // Masking with 0xff makes bytes 128–255 read as large positive versions, which are
        // rejected.
        int version = data[offset] & 0xff;
        if (version > 1) {
            throw new DataFormatException("Unsupported key version: " + version);
        }
        byte[] binKey = new byte[33];
        // data must hold at least offset + 34 bytes, or arraycopy throws.
        System.arraycopy(data, offset + 1, binKey, 0, binKey.length);
        AbstractGroupElement decodedKey;
        try {
            decodedKey = EllipticCurveUtil.decodePoint(binKey);
        } catch (RuntimeException e) {
            // Decoding RuntimeExceptions are rewrapped so callers handle a single checked
            // exception type.
            throw new DataFormatException(e);
        }
        key = new EcPublicKey(decodedKey, EllipticCurveUtil.KEY_GENERATOR_PARAMS);
    }

    public byte[] toBytes() {
        byte[] point = EllipticCurveUtil.encodePoint(key.getPoint());
        byte[] target = new byte[point.length + 1];

        target[0] = 1; // 01 - version
        System.arraycopy(point, 0, target, 1, point.length);

        return target;
    }

    public boolean equals(Object obj) {
        if (!(obj instanceof ExportedKey)) {
            return false;
        }
        return key.getPoint().equals(((ExportedKey) obj).key.getPoint());
    }


    public int hashCode() {
        return key.getPoint().hashCode();
    }
}
