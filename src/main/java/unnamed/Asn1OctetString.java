package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public abstract class Asn1OctetString extends Asn1Object
		implements ByteSource
{
    byte[] bytes;

	/**
	 * @param bytes the content, must not be null
	 */
    public Asn1OctetString(byte[] bytes)
    {
        if (bytes == null)
        {
            throw new NullPointerException("string cannot be null");
        }

        // The array is kept as given, not copied, so later changes by the caller show in getBytes,
        // hashCode and matches.
        this.bytes = bytes;
    }

	/**
	 * @return {@link ByteArrayInputStream} over the kept bytes
	 */
    public InputStream openStream()
    {
		return new ByteArrayInputStream(bytes);
    }

	/**
	 * @return bytes kept internally
	 */
    public byte[] getBytes()
    {
        // Returns the internal array itself.
        return bytes;
    }

    public int hashCode()
    {
		// This agrees with matches(): equal byte contents give equal hashes.
		return ArrayUtil.hashBytes(getBytes());
    }

	/**
	 * Equal when the other object is a Asn1OctetString with the same bytes.
	 * 
	 * @param o
	 *            the object to compare with
	 */
    boolean matches(Asn1Encodable o)
    {
        if (!(o instanceof Asn1OctetString))
        {
            return false;
        }

        Asn1OctetString other = (Asn1OctetString) o;

        return ArrayUtil.arraysEqual(bytes, other.bytes);
    }

	/**
	 * Hex form of the bytes, prefixed with '#'.
	 */
    public String toString()
    {
        return "#"
                + new String(HexUtil.encode(bytes));
    }
}
