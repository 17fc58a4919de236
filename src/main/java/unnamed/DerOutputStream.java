/*
 * Writes tag, length and content bytes to the wrapped target stream. writeObject writes null as a
 * two-byte NULL, asks an Asn1Encodable to encode itself, and encodes a DerEncodableSource through
 * its encodable.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DerOutputStream extends NullOutputStream
{
	public DerOutputStream(
			OutputStream os)
	{
		super(os);
	}

	private void writeLength(
			int length) throws IOException
	{
		// Short form for 0 to 127 is one byte. Long form is a first byte with the high bit set
		// that holds the count of length bytes, followed by the length big-endian, e.g. 300 gives
		// 0x82 0x01 0x2C.
		if (length > 127)
		{
			int size = 1;
			int val = length;

			while ((val >>>= 8) != 0)
			{
				size++;
			}

			write((byte)(size | (1 << 7)));

			for (int i = (size - 1) * 8; i >= 0; i -= 8)
			{
				write((byte)(length >> i));
			}
		}
		else
		{
			write((byte)length);
		}
	}

	void writeTagged(
			int tag,
			byte[] bytes)
					throws IOException
	{
		write(tag);
		writeLength(bytes.length);
		write(bytes);
	}

	void writeIdentifier(
			int tagClass,
			int tagNo)
					throws IOException
	{
		// Tag numbers below 31 fit in the low five bits; larger ones set those bits to 0x1f and
		// follow with base-128 digits, high bit set on all but the last, e.g. 200 gives 0x81 0x48.
		if (tagNo < 31)
		{
			write(tagClass | tagNo);
		}
		else
		{
			write(tagClass | 0x1f);
			if (tagNo < 128)
			{
				write(tagNo);
			}
			else
			{
				// Five 7-bit digits cover any non-negative int.
				byte[]   stack = new byte[5];
				int         pos = stack.length;

				stack[--pos] = (byte)(tagNo & 0x7F);

				do
				{
					tagNo >>= 7;
					stack[--pos] = (byte)(tagNo & 0x7F | 0x80);
				}
				while (tagNo > 127);

				write(stack, pos, stack.length - pos);
			}
		}
	}

	void writeIdentifierAndBytes(
			int tagClass,
			int tagNo,
			byte[] bytes)
					throws IOException
	{
		writeIdentifier(tagClass, tagNo);
		writeLength(bytes.length);
		write(bytes);
	}

	protected void writeNull() throws IOException
	{
		// Tag 5 with zero length encodes NULL.
		write(5);
		write(0x00);
	}

	public void write(
			byte[] bytes)
					throws IOException
	{
		target.write(bytes, 0, bytes.length);
	}

	public void write(
			byte[] bytes,
			int off,
			int len)
					throws IOException
	{
		target.write(bytes, off, len);
	}

	public void writeObject(
			Object obj)
					throws IOException
	{
		if (obj == null)
		{
			writeNull();
		}
		else if (obj instanceof Asn1Encodable)
		{
			((Asn1Encodable)obj).encode(this);
		}
		else if (obj instanceof DerEncodableSource)
		{
			((DerEncodableSource)obj).getEncodable().encode(this);
		}
		else
		{
			throw new IOException("object not DEREncodable");
		}
	}
}
