/*
 * Octet string that encodes as DER, writing its stored bytes under tag 4, the universal OCTET
 * STRING tag.
 */
package unnamed;

import java.io.IOException;

public class DerOctetString extends Asn1OctetString {

    public DerOctetString(byte[] data)
    {
        super(data);
    }

    void encode(DerOutputStream out)
        throws IOException
    {
        out.writeTagged(4, bytes);
    }
}
