/*
 * Holds the content bytes of an ASN.1 ENUMERATED value and writes them under universal tag 10;
 * equality and hash code both come from those bytes.
 */
package unnamed;

import java.io.IOException;

public class Asn1Enumerated extends Asn1Object
{
    /**
     * The constructor stores the caller's array without copying it, so later changes to that array
     * show up in encoding and comparison.
     */
    byte[] data;

    public Asn1Enumerated(byte[] data)
    {
        this.data = data;
    }

    void encode(DerOutputStream derOutputStream) throws IOException {
        derOutputStream.writeTagged(10, data);
    }

    boolean isEqualTo(Asn1Encodable encodable) {
        if (!(encodable instanceof Asn1Enumerated))
            return false;

        Asn1Enumerated other = (Asn1Enumerated) encodable;
        return ArrayUtil.arraysEqual(data, other.data);
    }

    public int hashCode() {
        return ArrayUtil.hashBytes(data);
    }
}
