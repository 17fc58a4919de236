/*
 * Holds an ASN.1 object identifier as dot-notation text. The constructor decodes the text from
 * base-128 content bytes, and encode rebuilds the bytes from that text. Each arc is a run of bytes
 * whose high bit marks continuation, and the first arc packs two numbers as first*40+second. Arcs
 * too large for a long are handled with BigInteger in both directions. Equality and hashing use
 * the text alone.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;

public class ObjectIdentifier extends Asn1Object {
    String text;

    /**
     * Parses an object identifier from its encoded bytes.
     */
    ObjectIdentifier(byte[] bytes) {
        StringBuffer objId = new StringBuffer();
        long value = 0;
        BigInteger bigValue = null;
        boolean first = true;

        // Example: bytes 0x2A 0x86 0x48 give 42, which splits into 1 and 2, then 6*128+72 = 840,
        // so the text is 1.2.840.
        for (int i = 0; i != bytes.length; i++) {
            int b = bytes[i] & 0xff;

            // 0x80000000000000 is 2^55, so value * 128 + 127 stays below 2^63. Larger arcs
            // continue in BigInteger.
            if (value < 0x80000000000000L) {
                value = value * 128 + (b & 0x7f);
                if ((b & 0x80) == 0)             // end of number reached
                {
                    if (first) {
                        // Packed values below 40 start with arc 0, values from 40 to 79 start with
                        // arc 1, and any larger value starts with arc 2 and keeps the whole
                        // remainder, so 100 becomes 2.20.
                        switch ((int) value / 40) {
                            case 0: {
                                objId.append('0');
                                break;
                            }
                            case 1: {
                                objId.append('1');
                                value -= 40;
                                break;
                            }
                            default: {
                                objId.append('2');
                                value -= 80;
                                break;
                            }
                        }
                        first = false;
                    }

                    objId.append('.');
                    objId.append(value);
                    value = 0;
                }
            }
            else {
                // The long accumulated so far seeds the BigInteger, which then takes in the
                // remaining groups of this arc.
                if (bigValue == null) {
                    bigValue = BigInteger.valueOf(value);
                }
                bigValue = bigValue.shiftLeft(7);
                bigValue = bigValue.add(BigInteger.valueOf(b & 0x7f));
                if ((b & 0x80) == 0)             // end of number reached
                {
                    objId.append('.');
                    objId.append(bigValue);
                    bigValue = null;
                    value = 0;
                }
            }
        }

        text = objId.toString();
    }

    /** Return the OID in dot notation. **/
    public String getOid() {
        return text;
    }

    /**
     * Writes the value in base 128, highest group first; every byte but the last has the high bit set.
     */
    private void writeBase128(OutputStream out, long value) throws IOException {
        // Each threshold is a power of 128, and a value at or above one writes one more leading
        // group. 840 is at least 128 but below 16384, so it writes 840>>7 = 6 as 0x86, then 840 &
        // 0x7f = 72 as 0x48.
        if (value >= 128L) {
            if (value >= 16384L) {
                if (value >= 2097152L) {
                    if (value >= 268435456L) {
                        if (value >= 34359738368L) {
                            if (value >= 4398046511104L) {
                                if (value >= 562949953421312L) {
                                    if (value >= 72057594037927936L) {
                                        out.write((int) (value >> 56) | 0x80);
                                    }
                                    out.write((int) (value >> 49) | 0x80);
                                }
                                out.write((int) (value >> 42) | 0x80);
                            }
                            out.write((int) (value >> 35) | 0x80);
                        }
                        out.write((int) (value >> 28) | 0x80);
                    }
                    out.write((int) (value >> 21) | 0x80);
                }
                out.write((int) (value >> 14) | 0x80);
            }
            out.write((int) (value >> 7) | 0x80);
        }
        out.write((int) value & 0x7f);
    }

    private void writeBigBase128(OutputStream out, BigInteger big) throws IOException {
        // This is the number of 7-bit groups, rounded up. Zero has bit length 0 and is written as
        // a single 0 byte.
        int l = (big.bitLength() + 6) / 7;

        if (l == 0) {
            out.write(0);
        }
        else {
            BigInteger tmp = big;
            byte[] outBuf = new byte[l];

            // Groups are filled from the end with the continuation bit set on each one; the bit is
            // then cleared on the last byte only.
            for (int i = l - 1; i >= 0; i--) {
                outBuf[i] = (byte) ((tmp.intValue() & 0x7f) | 0x80);
                tmp = tmp.shiftRight(7);
            }

            outBuf[l - 1] &= 0x7f;

            out.write(outBuf);
        }
    }

    void encode(DerOutputStream out) throws IOException {
        DotTokenizer tok = new DotTokenizer(text);
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        DerOutputStream dOut = new DerOutputStream(bOut);

        int first = Integer.parseInt(tok.next());
        int second = Integer.parseInt(tok.next());

        // The first two arcs are packed back into one number, reversing the split done when
        // decoding.
        writeBase128(bOut, first * 40 + second);

        while (tok.hasMore()) {
            String tmp = tok.next();
            // Up to 17 digits always fits in a long. Longer arcs go through BigInteger.
            if (tmp.length() < 18) {
                writeBase128(bOut, Long.parseLong(tmp));
            }
            else {
                writeBigBase128(bOut, new BigInteger(tmp));
            }
        }

        dOut.close();

        // Tag 6 is the universal tag for object identifiers, and the bytes collected in bOut form
        // the content.
        out.writeTagged(6, bOut.toByteArray());
    }

    public int hashCode() {
        return text.hashCode();
    }

    boolean matches(Asn1Encodable other) {
        if (!(other instanceof ObjectIdentifier)) {
            return false;
        }

        ObjectIdentifier that = (ObjectIdentifier) other;

        return text.equals(that.text);
    }

public String toString() {
        return getOid();
    }
}
