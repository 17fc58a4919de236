/*
 * DER SET built from an EncodableList, optionally sorted. Each element is encoded into a buffer,
 * which is then written under tag 49.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class DerSet
        extends DerSetBase
{
    public DerSet() {}

    DerSet(EncodableList vec2, boolean doSort)
    {
        for (int i = 0; i != vec2.size(); i++)
        {
            addEncodable(vec2.get(i));
        }

        if (doSort)
        {
            // Sorting happens only on request; DER requires SET elements in sorted order.
            sortElements();
        }
    }

    void encode(DerOutputStream out)
            throws IOException
    {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerOutputStream      dOut = new DerOutputStream(bOut);
        Enumeration       e = elements();

        while (e.hasMoreElements())
        {
            dOut.writeObject(e.nextElement());
        }

        dOut.close();

        // 49 is 0x31, the constructed SET identifier. Buffering first means the total length is
        // known before the header is written.
        out.writeTagged(49, bOut.toByteArray());
    }
}
