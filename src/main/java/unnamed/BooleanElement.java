/*
 * ASN.1 BOOLEAN holding one raw byte; any non-zero byte reads as TRUE.
 */
package unnamed;

import java.io.IOException;

public class BooleanElement
        extends Asn1Object
{
    public static final BooleanElement FALSE = new BooleanElement(false);
    public static final BooleanElement TRUE = new BooleanElement(true);

    byte value;

    public BooleanElement(byte[] bytes)
    {
        // Only the first byte is kept: an empty array throws ArrayIndexOutOfBoundsException, and
        // extra bytes are ignored.
        this.value = bytes[0];
    }

    public BooleanElement(boolean value)
    {
        // true is stored as -1 (0xFF), the DER form of TRUE.
        this.value = (value ? (byte) -1 : 0);
    }

    void encode(DerOutputStream out)
            throws IOException
    {
        byte[] bytes = new byte[1];
        bytes[0] = this.value;

        // 1 is the universal BOOLEAN tag.
        out.writeTagged(1, bytes);
    }

    protected boolean equalsValue(Asn1Encodable other)
    {
        if ((other == null) || (!(other instanceof BooleanElement)))
        {
            return false;
        }

        return this.value == ((BooleanElement) other).value;
    }

    public int hashCode()
    {
        // The byte is sign-extended, so TRUE built from a boolean hashes to -1.
        return this.value;
    }

    public String toString()
    {
        return this.value != 0 ? "TRUE" : "FALSE";
    }
}
