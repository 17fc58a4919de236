/*
 * Wraps the encoded contents of a DER sequence and decodes them only when needed. elementAt
 * decodes every element once into the parent DerSequence; until then elements and size walk the
 * raw bytes with DerEnumeration. encode writes the stored bytes back under tag 48.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

/**
 * Sequence whose encoded elements are only parsed when they are first accessed.
 */
public class LazyByteSequence extends DerSequence
{
    private boolean   parsed = false;
    /**
     * Caches size, with -1 meaning not yet counted; it is counted from the raw bytes once and then
     * kept.
     */
    private int       count = -1;

    private byte[]    data;

    LazyByteSequence(byte[] data)
    {
        this.data = data;
    }

    private void parseAll()
    {
        Enumeration e = new DerEnumeration(data);
        while (e.hasMoreElements())
        {
            add((DerEncodableSource) e.nextElement());
        }
        parsed = true;
    }

    public DerEncodableSource elementAt(int index)
    {
        if (!parsed)
        {
            parseAll();
        }

        // After parseAll, index order is the order in which DerEnumeration yields the elements.
        return super.elementAt(index);
    }

    public Enumeration elements()
    {
        if (parsed)
        {
            return super.elements();
        }
        // Before parsing, each call returns a new enumeration that decodes the bytes again and
        // keeps none of the elements it yields.
        return new DerEnumeration(data);
    }

    public int size()
    {
        if (count < 0)
        {
            Enumeration e = new DerEnumeration(data);

            count = 0;

            while (e.hasMoreElements())
            {
                e.nextElement();
                count++;
            }
        }

        return count;
    }

	@Override
    void encode(DerOutputStream derOutputStream) throws IOException {
        // The stored bytes are written as they are, so parsing never changes the encoding.
        derOutputStream.writeTagged(48, data);
    }
}
