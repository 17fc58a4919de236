/*
 * Keeps an ASN.1 element with an unmodelled tag as its tag number, constructed flag and raw
 * content, and writes it back unchanged.
 */
package unnamed;

import java.io.IOException;

public class DerUnknownTag extends Asn1Encodable
{
    private boolean  constructed;
    private int      tagNumber;
    private byte[]   content;

    public DerUnknownTag(
        boolean constructed,
        int tagNumber,
        byte[] content)
    {
        this.constructed = constructed;
        this.tagNumber = tagNumber;
        this.content = content;
    }

    void encode(
        DerOutputStream out) throws IOException
    {
        // Passes 32 (0x20, the constructed bit) or 0 as the flag, leaving the class bits at zero.
        out.writeIdentifierAndBytes(
            constructed ? 32 : 0, tagNumber, content);
    }

    public boolean equals(
        Object o)
    {
        if (!(o instanceof DerUnknownTag))
        {
            return false;
        }

        DerUnknownTag other = (DerUnknownTag)o;

        return (constructed == other.constructed)
            && (tagNumber == other.tagNumber)
            && (ArrayUtil.arraysEqual(content, other.content));
    }

    public int hashCode()
    {
        // The flag counts as -1 or 0 here, while ApplicationSpecific uses 1 or 0. Equal objects
        // still hash alike, because equals compares the same three fields.
        return ((constructed) ? -1 : 0) ^ tagNumber ^ ArrayUtil.hashBytes(content);
    }
}
