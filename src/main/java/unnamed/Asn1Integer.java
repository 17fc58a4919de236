package unnamed;

import java.io.IOException;
import java.math.BigInteger;

/**
 * An ASN.1 integer held as its content bytes.
 *
 */
public class Asn1Integer
    extends Asn1Object
{

  byte[] bytes;

  public Asn1Integer (byte[] bytes)
  {
    // The array is stored as given, not copied.
    this.bytes = bytes;
  }

  /**
   * Return the bytes as a bignum for convenience.
   *
   * @return a BigInteger representing the contents of the byte array.
   */
  public BigInteger getValue()
  {
    return new BigInteger (bytes);
  }

  void encode (
    DerOutputStream out)
    throws IOException
  {
    // Written with tag 2, the ASN.1 INTEGER tag.
    out.writeTagged (2, bytes);
  }

  public int hashCode ()
  {
    int value = 0;

    for (int i = 0; i != bytes.length; i++)
    {
      // Each byte is shifted by 0 to 3 bits by position and XORed in, e.g. {1, 1} gives 1 ^ 2 = 3.
      // Arrays equal under asnEquals therefore hash alike.
      value ^= (bytes[i] & 0xff) << (i % 4);
    }

    return value;
  }

  boolean asnEquals (
    Asn1Encodable o)
  {
    if (!(o instanceof Asn1Integer))
    {
      return false;
    }

    Asn1Integer other = (Asn1Integer)o;

    return ArrayUtil.arraysEqual (
        bytes, other.bytes);
  }

  public String toString ()
  {
    return getValue().toString();
  }

}
