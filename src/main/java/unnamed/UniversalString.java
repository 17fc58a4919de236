/*
 * ASN.1 UniversalString (tag 28) over raw bytes; its text form is "#" followed by the hex of its
 * whole encoding, and equality and hashing both go through that text.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UniversalString extends Asn1Object {
  private static final char[] HEX_DIGITS =
    {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'
    };

  private byte[] bytes;

  public UniversalString(byte[] bytes) {
    this.bytes = bytes;
  }

  public String toEncodedString() {
    StringBuffer buf = new StringBuffer("#");
    ByteArrayOutputStream bOut = new ByteArrayOutputStream();
    Asn1OutputWriter aOut = new Asn1OutputWriter(bOut);

    try {
      aOut.writeObject(this);
    }
    catch (IOException e) {
      // An encoding failure surfaces as an unchecked RuntimeException, so callers of toString see
      // no IOException.
      throw new RuntimeException("internal error encoding UniversalString");
    }

    byte[] string = bOut.toByteArray();

    for (int i = 0; i != string.length; i++) {
      // The shift and mask drop sign extension, so the byte -1 gives F then F.
      buf.append(HEX_DIGITS[(string[i] >>> 4) & 0xf]);
      buf.append(HEX_DIGITS[string[i] & 0xf]);
    }

    return buf.toString();
  }

  public String toString() {
    return toEncodedString();
  }

  /**
   * Returns the stored array itself, not a copy.
   */
  public byte[] getBytes() {
    return bytes;
  }

  void encode(DerOutputStream out) throws IOException {
    out.writeTagged(28, getBytes());
  }

  boolean isSameAs(Asn1Encodable obj) {
    if (!(obj instanceof UniversalString)) {
      return false;
    }

    return toEncodedString().equals(((UniversalString) obj).toEncodedString());
  }

  public int hashCode() {
    return toEncodedString().hashCode();
  }
}
