package unnamed;

import java.io.IOException;

public class BooleanElement
        extends Asn1Object
{
    public static final BooleanElement FALSE = new BooleanElement(false);
    public static final BooleanElement TRUE = new BooleanElement(true);

    byte value;

    /**
     * Keeps only the first byte, and an empty array throws; any non-zero byte prints TRUE, but
     * equality compares the raw byte, so 0x01 differs from TRUE.
     */
    public BooleanElement(byte[] paramArrayOfByte)
    {
        this.value = paramArrayOfByte[0];
    }

    public BooleanElement(boolean paramBoolean)
    {
        // TRUE is stored as 0xFF (-1), the DER form, so hashCode is -1 for TRUE.
        this.value = (paramBoolean ? (byte) -1 : 0);
    }

    void encode(DerOutputStream paramDerOutputStream)
            throws IOException
    {
        byte[] arrayOfByte = new byte[1];
        arrayOfByte[0] = this.value;

        // Universal tag 1 is BOOLEAN, with one content byte.
        paramDerOutputStream.writeTagged(1, arrayOfByte);
    }

    protected boolean equalsValue(Asn1Encodable paramASN1Object)
    {
        if ((paramASN1Object == null) || (!(paramASN1Object instanceof BooleanElement)))
        {
            return false;
        }

        return this.value == ((BooleanElement) paramASN1Object).value;
    }

    public int hashCode()
    {
        return this.value;
    }

    public String toString()
    {
        return this.value != 0 ? "TRUE" : "FALSE";
    }
}
