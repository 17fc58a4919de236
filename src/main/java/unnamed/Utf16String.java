package unnamed;

import java.io.IOException;

/**
 * <p>Represents DER optimised UTF16 strings.</p>
 */
public class Utf16String extends Asn1Object {
    String value;

    /**
     * Creates the string from a byte array - this assumes the byte array consists of valid UTF16 encoded characters.
     *
     * @param string byte array containing the encoded characters.
     */

    public Utf16String(byte[] string) {
        // Reads big-endian byte pairs. An odd trailing byte is ignored, so 5 bytes give 2 chars.
        char[] cs = new char[string.length / 2];

        for (int i = 0; i != cs.length; i++) {
            // The low byte is masked so its sign does not spill into the high byte. For example,
            // bytes 0x00, 0xE9 give 0x00E9.
            cs[i] = (char) ((string[2 * i] << 8) | (string[2 * i + 1] & 0xff));
        }

        value = new String(cs);
    }


    public String getValue() {
        return value;
    }

    public String toString() {
        return value;
    }

    public int hashCode() {
        return this.getValue().hashCode();
    }

    /**
     * Two strings match when their values are equal.
     */
    protected boolean matches(Asn1Encodable other) {
        if (!(other instanceof Utf16String)) {
            return false;
        }

        Utf16String s = (Utf16String) other;

        return this.getValue().equals(s.getValue());
    }

    void encode(DerOutputStream out) throws IOException {
        char[] cs = value.toCharArray();

        byte[] bs = new byte[cs.length * 2];

        for (int i = 0; i != cs.length; i++) {
            bs[2 * i] = (byte) (cs[i] >> 8);
            bs[2 * i + 1] = (byte) cs[i];
        }

        // Tag 30 is the ASN.1 BMPString tag. Bytes are written high byte first, mirroring the
        // constructor.
        out.writeTagged(30, bs);
    }
}
