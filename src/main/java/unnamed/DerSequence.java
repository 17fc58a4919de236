package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;

public class DerSequence extends Asn1Sequence
{
	public DerSequence()
	{
	}

	public DerSequence(EncodableList list)
	{
		for (int i = 0; i != list.size(); i++)
		{
			add(list.get(i));
		}
	}

	/**
	 * The content is encoded into a buffer first so writeTagged knows its length before writing
	 * it.
	 */
	void encode(DerOutputStream out) throws IOException
	{
		// write out the contents of the sequence to a temporary stream.
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DerOutputStream dOut = new DerOutputStream(bOut);

		for (Enumeration e = elements(); e.hasMoreElements();)
		{
			dOut.writeObject(e.nextElement());
		}

		dOut.close();

		// 48 = constructed SEQUENCE tag
		out.writeTagged(48, bOut.toByteArray());
	}
}
