package unnamed;

import java.io.IOException;

/**
 * Holds a textual ASN.1 value, encoded as UTF-8.
 */
public class TextValue
	extends Asn1Object {
	String      value;

	/**
	 * Constructor <P>
	 * 
	 * @param val the UTF-8 encoded value <P>
	 */
	TextValue(byte[] val) {
		// Decoded once here, and writeTo re-encodes the stored string.
		value = Utf8Codec.decodeUtf8(val);
	}

	/**
	 * get value <P>
	 * 
	 * @return String <P>
	 */
	public String getValue() {
		return value;
	}

	/**
	 * toString method <P>
	 *
	 * @return String <P>
	 **/
	public String toString() {
		return value;
	}

	/**
	 * hashCode() method <P>
	 *
	 * @return int <P>
	 **/
	public int hashCode() {
		// Hashes the string value, consistent with isEqualTo comparing strings.
		return getValue().hashCode();
	}

	/**
	 * Compares the value with another TextValue. <P>
	 *
	 * @param that the object to compare with <P>
	 *
	 * @return boolean <P>
	 **/
	boolean isEqualTo(Asn1Encodable that) {
		// Only TextValue instances, subclasses included, can compare equal.
		if ( ! (that instanceof TextValue))
			return false;

		TextValue v = (TextValue) that;
		return (getValue().equals(v.getValue()));
	}

	/**
	 * writeTo method <P>
	 * 
	 * @param dos DerOutputStream <P>
	 * 
	 * @exception java.io.IOException <P>
	 */
	void encode(DerOutputStream dos)
		throws IOException {
		// tag 12 is the ASN.1 UTF8String tag
		dos.writeTagged(12, Utf8Codec.encodeUtf8(value));
	}
}
