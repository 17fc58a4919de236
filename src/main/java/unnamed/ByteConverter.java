package unnamed;

import java.math.BigInteger;

public class ByteConverter {
    /**
     * Bits are rounded up to whole bytes: 255 or 256 bits give 32, and 257 give 33.
     */
    public int encodedLength(FieldElement element) {
        return (element.getBitLength() + 7) / 8;
    }

    /**
     * Longer input keeps the low-order length bytes (33 to 32 drops the first); shorter input is
     * left-padded with zeros; equal length returns the same array.
     */
    public byte[] padToLength(BigInteger value, int length) {
        byte[] bytes;
        if (length < (bytes = value.toByteArray()).length) {
            byte[] cut = new byte[length];
            System.arraycopy(bytes, bytes.length - cut.length, cut, 0, cut.length);
            return cut;
        }
        if (length > bytes.length) {
            byte[] padded = new byte[length];
            System.arraycopy(bytes, 0, padded, padded.length - bytes.length, bytes.length);
            return padded;
        }
        return bytes;
    }
}
