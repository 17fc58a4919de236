/*
 * Holds an ASN.1 application-class tagged value as its tag number, constructed flag and raw
 * content bytes, and writes them back through DerOutputStream.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class ApplicationSpecific
        extends Asn1Object
{
    private final boolean  constructed;
    private final int      tagNumber;
    private final byte[]   content;

    ApplicationSpecific(
            boolean constructed,
            int tagNumber,
            byte[] content)
    {
        this.constructed = constructed;
        this.tagNumber = tagNumber;
        this.content = content;
    }

    /**
     * Joins each element's encoding, in index order, into the content. An IOException from any
     * element becomes IllegalStateException, and a value built here is always constructed.
     */
    public ApplicationSpecific(
            int          tagNo,
            Elements     elements)
    {
        this.tagNumber = tagNo;
        this.constructed = true;

        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        int i=0;
        while (i!=elements.size())
        {
            try
            {
                bOut.write(((EncodableObject)elements.get(i)).encode());
            }
            catch (IOException e)
            {
                throw new IllegalStateException("malformed object: " + e);
            }
            i++;
        }

        content = bOut.toByteArray();
    }

    void encode(
            DerOutputStream out)
            throws IOException
    {
        // 64 (0x40) is the ASN.1 application class bits, and 0x20 adds the constructed bit, so a
        // constructed value passes 0x60 as the flag argument.
        int i = 64;
        if (constructed)
        {
            i |= 0x20;
        }

        out.writeIdentifierAndBytes(i, tagNumber, content);
    }

    boolean equalsValue(
            Asn1Encodable its)
    {
        if (!(its instanceof ApplicationSpecific))
            return false;

        ApplicationSpecific other = (ApplicationSpecific)its;

        return constructed == other.constructed
                && tagNumber == other.tagNumber
                && ArrayUtil.arraysEqual(content, other.content);
    }

    public int hashCode()
    {
        // Mixes the flag as 1 or 0 with the tag number and the content hash, the same three parts
        // equalsValue compares.
        return (constructed ? 1 : 0) ^ tagNumber ^ ArrayUtil.hashBytes(content);
    }
}
