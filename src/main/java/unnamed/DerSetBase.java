/*
 * Keeps a Vector of DerEncodableSource elements for a SET. sortElements orders them by their
 * encoded bytes, using encodeElement to produce the bytes and isNotGreater to compare them.
 * Subclasses add elements with addEncodable and call sortElements when ordering is needed. Hashing
 * mixes the element hashes in order, and sameElements compares elements pairwise by position.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public abstract class DerSetBase
	extends Asn1Object
{
	protected Vector			items = new Vector();

	public Enumeration elements()
	{
		return items.elements();
	}

	public int count()
	{
		return items.size();
	}

	public int hashCode()
	{
		Enumeration			e = elements();
		// Seeding with the count separates sets of different sizes. Each step multiplies by 17
		// before XORing in the next hash, so order matters and a null element only advances the
		// multiplier.
		int					hashCode = count();

		while (e.hasMoreElements())
		{
			Object o = e.nextElement();

			hashCode *= 17;

			if (o != null)
			{
				hashCode ^= o.hashCode();
			}
		}

		return hashCode;
	}

	boolean sameElements( Asn1Encodable obj)
	{
		if (!(obj instanceof DerSetBase))
		{
			return false;
		}

		DerSetBase        other = (DerSetBase)obj;
		// Equal counts let s2 advance in step with s1 without running out.
		if (this.count() != other.count())
		{
			return false;
		}

		Enumeration s1 = this.elements();
		Enumeration s2 = other.elements();

		while (s1.hasMoreElements())
		{
			Asn1Encodable  obj1 = ((DerEncodableSource)s1.nextElement()).getEncodable();
			Asn1Encodable  o2  = ((DerEncodableSource)s2.nextElement()).getEncodable();

			// Identical references, including two nulls, match; a null obj1 against a non-null o2
			// does not.
			if (obj1 != o2 && (obj1 == null || !(obj1.equals( o2))))
			{
				return false;
			}
		}

		return true;
	}

	private boolean isNotGreater(
		byte[] a,
		byte[] b)
	{
		// Compares unsigned bytes over the shorter length; if that prefix is equal, a counts as
		// not greater only when it is no longer than b, e.g. {1} vs {1,0} is true and {1,0} vs {1}
		// is false.
		if (a.length <= b.length)
		{
			for (int i = 0; i != a.length; i++)
			{
				int     va = ((int)a[i]) & 0xff;
				int     vb = ((int)b[i]) & 0xff;

				if (vb > va)
				{
					return true;
				}
				else if (va > vb)
				{
					return false;
				}
			}

			return true;
		}
		else
		{
			for (int i = 0; i != b.length; i++)
			{
				int     va = ((int)a[i]) & 0xff;
				int     vb = ((int)b[i]) & 0xff;

				if (vb > va)
				{
					return true;
				}
				else if (va > vb)
				{
					return false;
				}
			}

			return false;
		}
	}

	private byte[] encodeElement(
		DerEncodableSource o)
	{
		ByteArrayOutputStream   bOut = new ByteArrayOutputStream();
		Asn1OutputWriter           aOut = new Asn1OutputWriter(bOut);

		try
		{
			aOut.writeObject(o);
		}
		catch (IOException e)
		{
			// A write failure becomes an unchecked IllegalArgumentException, so sortElements
			// declares no checked exception.
			throw new IllegalArgumentException("cannot encode object added to SET");
		}

		return bOut.toByteArray();
	}

	protected void sortElements()
	{
		//
		// need to sort the encoding of the elements.
		//
		if (items.size() > 1)
		{
			boolean    swapped = true;
			// Each pass stops at the position of the previous pass's last swap, because the
			// elements beyond it are already in order.
			int         lastSwap = items.size() - 1;

			while (swapped)
			{
				int  index = 0;
				int  swapIndex = 0;
				// Encodings are recomputed on every pass. After a swap, a is kept because the
				// element it encodes has moved to index + 1 and is compared next.
				byte[] a = this.encodeElement((DerEncodableSource)items.elementAt(0));
				byte[] b;

				swapped = false;
				while (index != lastSwap)
				{
					b = this.encodeElement((DerEncodableSource)items.elementAt(index + 1));

					if (this.isNotGreater(a, b))
					{
						a = b;
					}
					else
					{
						Object o = items.elementAt(index);

						items.setElementAt(items.elementAt(index + 1), index);
						items.setElementAt(o, index + 1);

						swapped = true;
						swapIndex = index;
					}

					index++;
				}

				// A pass whose only swap was at index 0 sets lastSwap to 0, so the next pass
				// compares nothing and the loop ends.
				lastSwap = swapIndex;
			}
		}
	}

	protected void addEncodable(
		DerEncodableSource encodable)
	{
		items.addElement(encodable);
	}

	public String toString()
	{
		return items.toString();
	}
}
