/*
 * Turns a tagged object found by BerReader into an Asn1Encodable when asked. The constructor
 * records indefinite length by checking for a PeekingInputStream. getEncodable then parses the
 * stream into a BER or DER tagged object.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public class TaggedObjectParser implements EncodableSource
{
	private int tagFlags;
	private int tagNumber;
	private InputStream stream;
	private boolean indefiniteLength;

	protected TaggedObjectParser(int tagFlags, int tagNumber,
			InputStream stream)
	{
		this.tagFlags = tagFlags;
		this.tagNumber = tagNumber;
		this.stream = stream;
		this.indefiniteLength = stream instanceof PeekingInputStream;
	}

	public boolean isConstructed()
	{
		return (tagFlags & 0x20) != 0;
	}

	private Elements parseStream(InputStream stream)
	{
		try
		{
			return new BerReader(stream).readVector();
		}
		catch (IOException e)
		{
			// getEncodable declares no checked exceptions, so read errors surface as
			// IllegalStateException.
			throw new IllegalStateException(e.getMessage());
		}
	}

	public Asn1Encodable getEncodable()
	{
		if (indefiniteLength)
		{
			// Indefinite-length content yields an explicit tag for a single element. Several
			// elements are wrapped through BerFactory.
			Elements vec = parseStream(stream);

			// One parsed element is kept as an explicit tag. Zero or several elements become an
			// implicit tag over a sequence.
			return vec.size() == 1 ? new BerTaggedObject(true, tagNumber, vec
					.get(0)) : new BerTaggedObject(false, tagNumber,
					BerFactory.sequenceOf(vec));
		}

		if (isConstructed())
		{
			Elements vec = parseStream(stream);

			return vec.size() == 1 ? new DerTaggedObject(true, tagNumber, vec
					.get(0)) : new DerTaggedObject(false, tagNumber,
					AsnFactory.sequenceOf(vec));
		}

		try
		{
			// For objects built by BerReader, definite primitive content always arrives as a
			// DefiniteStream, so this cast holds. Its bytes become an implicit octet string.
			DefiniteStream ds = (DefiniteStream) stream;

			return new DerTaggedObject(false, tagNumber,
					new DerOctetString(ds.getBytes()));
		}
		catch (IOException e)
		{
			throw new IllegalStateException(e.getMessage());
		}
	}
}
