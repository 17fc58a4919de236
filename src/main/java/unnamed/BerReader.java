/*
 * Reads BER-encoded objects one at a time from a stream and returns a parser or a decoded object
 * for each, chosen by the tag's class bits, its constructed bit and whether the length is
 * definite. Indefinite-length constructed content is wrapped in a PeekingInputStream and handed to
 * a nested BerReader or a TaggedObjectParser. Definite content is bounded by a DefiniteStream of
 * the decoded length. readVector calls readObject until end of stream and collects each result's
 * encodable.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class BerReader
{
    private final InputStream input;
    private final int limit;

    public BerReader(InputStream input)
    {
        this(input, Integer.MAX_VALUE);
    }

    public BerReader(InputStream input, int limit)
    {
        this.input = input;
        this.limit = limit;
    }

    public DerEncodableSource readObject() throws IOException
    {
        // A read of -1 is end of stream, reported as null rather than an exception; readVector
        // relies on this to stop.
        int tag = input.read();
        if (tag == -1)
            return null;

        // turn off look-ahead
        markIndefinite(false);

        int tagNo = DerInputStream.readTagNumber(input, tag);

        // 0x20 = constructed, 0x40 = application, 0x80 = tagged
        boolean isConstructed = (tag & 0x20) != 0;

        // A negative length is taken as the indefinite form, which only constructed encodings may
        // use.
        int length = DerInputStream.readLength(input, limit);
        if (length < 0)
        {
            if (!isConstructed)
                throw new IOException("indefinite length primitive encoding encountered");

            PeekingInputStream peeking = new PeekingInputStream(input);

            // The application bit is checked before the tagged bit, so a tag with both bits goes
            // to ApplicationSpecificParser.
            if ((tag & 0x40) != 0)
            {
                BerReader seqInput = new BerReader(peeking);
                return new ApplicationSpecificParser(tagNo, seqInput);
            }

            if ((tag & 0x80) != 0)
                return new TaggedObjectParser(tag, tagNo, peeking);

            BerReader sp = new BerReader(peeking);

            // Only OCTET STRING (4), SEQUENCE (16) and SET (17) are accepted in indefinite form;
            // any other universal tag number throws. Example: tag 0x30 has bit 0x20 set and tag
            // number 16, so with indefinite length it yields a BerSequenceParser.
            switch (tagNo)
            {
                case 4:
                    return new OctetStringParser(sp);
                case 16:
                    return new BerSequenceParser(sp);
                case 17:
                    return new BerSetParser(sp);
                default:
                    throw new IOException("unknown BER object encountered");
            }
        }

        DefiniteStream ds = new DefiniteStream(input, length);

        if ((tag & 0x40) != 0)
        {
            // Application-specific definite content is read into a byte array here instead of
            // being parsed lazily.
            return new ApplicationSpecific(isConstructed, tagNo, ds.getBytes());
        }

        if ((tag & 0x80) != 0)
            return new TaggedObjectParser(tag, tagNo, ds);

        if (isConstructed)
        {
            // Constructed tag number 4 is still an octet string, parsed as nested objects; unknown
            // constructed tag numbers keep their raw bytes in DerUnknownTag.
            switch (tagNo)
            {
                case 4:
                    return new OctetStringParser(new BerReader(ds));
                case 16:
                    return new DerSequenceParser(new BerReader(ds));
                case 17:
                    return new DerSetParser(new BerReader(ds));
                default:
                    return new DerUnknownTag(true, tagNo, ds.getBytes());
            }
        }

        // For primitive definite content, octet strings stay streamed, and every other tag number
        // is built from its full bytes by createPrimitive.
        switch (tagNo)
        {
            case 4:
                return new DerOctetStringParser(ds);
            default:
                return DerInputStream.createPrimitive(tagNo, ds.getBytes());
        }
    }

    private void markIndefinite(boolean enabled)
    {
        if (input instanceof PeekingInputStream)
        {
            ((PeekingInputStream)input).setEnabled(enabled);
        }
    }

    Elements readVector() throws IOException
    {
    	Elements v = new Elements();

        DerEncodableSource obj;
        while ((obj = readObject()) != null)
        {
        	v.add(obj.getEncodable());
        }

        return v;
    }
}
