/*
 * Encodes a sequence with indefinite length for two stream types and falls back to the parent's
 * encoding for any other stream.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class IndefiniteLengthSequence extends DerSequence {
	public IndefiniteLengthSequence() {
	}

	public IndefiniteLengthSequence(EncodableList elementList) {
		super(elementList);
	}
	
	void encode(
		DerOutputStream    out)
		throws IOException
	{
		if (out instanceof Asn1OutputWriter || out instanceof EncoderTarget)
		{
			// Constructed sequence tag, then 0x80 for unknown length; two zero bytes end the
			// contents.
			out.write(0x30);

			out.write(0x80);

			Enumeration          e = this.elements();

			while (e.hasMoreElements())
			{
				out.writeObject(e.nextElement());
			}

			out.write(0x00);
			out.write(0x00);
		}
		else
		{
			super.encode(out);
		}
	}
}
