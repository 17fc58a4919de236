package unnamed;

import java.math.BigInteger;

public class ByteConverter {
    /**
     * Bits are rounded up to whole bytes: 255 or 256 bits give 32, and 257 give 33.
     */
    public int encodedLength(FieldElement paramECFieldElement) {
        return (paramECFieldElement.getBitLength() + 7) / 8;
    }

    /**
     * Longer input keeps the low-order paramInt bytes (33 to 32 drops the first); shorter input is
     * left-padded with zeros; equal length returns the same array.
     */
    public byte[] padToLength(BigInteger paramBigInteger, int paramInt) {
        byte[] arrayOfByte;
        if (paramInt < (arrayOfByte = paramBigInteger.toByteArray()).length) {
            byte[] arrayOfByte2 = new byte[paramInt];
            System.arraycopy(arrayOfByte, arrayOfByte.length - arrayOfByte2.length, arrayOfByte2, 0, arrayOfByte2.length);
            return arrayOfByte2;
        }
        if (paramInt > arrayOfByte.length) {
            byte[] arrayOfByte1 = new byte[paramInt];
            System.arraycopy(arrayOfByte, 0, arrayOfByte1, arrayOfByte1.length - arrayOfByte.length, arrayOfByte.length);
            return arrayOfByte1;
        }
        return arrayOfByte;
    }
}
