/*
 * Builds an octet string either from raw bytes or by concatenating a Vector of DerOctetString
 * parts, keeping the parts for a chunked encoding. encode writes the BER indefinite-length form
 * only for Asn1OutputWriter or EncoderTarget streams and hands every other stream to the parent
 * encoding.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Vector;

public class BerOctetString extends DerOctetString {
    /**
     * Null when built from a byte array; getParts then splits the bytes on demand instead.
     */
    private Vector parts;

    /**
     * Concatenates the parts' bytes. A non-DerOctetString element throws IllegalArgumentException
     * naming its class.
     */
    private static byte[] concat(
            Vector octetStrings) {
        ByteArrayOutputStream bOut = new ByteArrayOutputStream();
        // Declared outside the loop so the ClassCastException handler can name the element that
        // failed.
        int index = 0;

        try {
            while (index != octetStrings.size()) {
                DerOctetString o = (DerOctetString) octetStrings.elementAt(index);
                bOut.write(o.getBytes());
                index++;
            }
        } catch (ClassCastException e) {
            throw new IllegalArgumentException(
                    octetStrings.elementAt(index).getClass().getName()
                            + " found in input should only contain DEROctetString");
        } catch (IOException e) {
            throw new IllegalArgumentException("exception converting octets " + e.toString());
        }

        return bOut.toByteArray();
    }

    /**
     * @param string the octets making up the octet string.
     */
    public BerOctetString(byte[] string) {
        super(string);
    }

    public BerOctetString(Vector octetStrings) {
        super(concat(octetStrings));
        // Keeps the caller's Vector, so getParts returns the original parts rather than the
        // concatenated bytes re-split.
        this.parts = octetStrings;
    }

    public byte[] getBytes() {
        return super.bytes;
    }

    public Enumeration getParts() {
        if (parts == null) {
            return splitChunks().elements();
        } else {
            return parts.elements();
        }
    }

    private Vector splitChunks() {
        Vector chunks = new Vector();
        int end, start;
        // Cuts the content into 1000-byte DerOctetStrings: 2500 bytes give chunks 0–999, 1000–1999
        // and 2000–2499; empty content gives an empty Vector.
        for (start = 0; start < super.bytes.length; start += 1000) {
            end = start + 1000 > super.bytes.length ? super.bytes.length : start + 1000;
            byte[] newSection = new byte[end - start];
            System.arraycopy(super.bytes, start, newSection, 0, newSection.length);
            chunks.addElement(new DerOctetString(newSection));
        }
        return chunks;
    }

    public void encode(DerOutputStream out) throws IOException {
        if (out instanceof Asn1OutputWriter ||
                out instanceof EncoderTarget) {
            // BER constructed octet string tag 36 followed by the indefinite-length marker 0x80.
            out.write(36);
            out.write(0x80);

            Enumeration e = getParts();
            while (e.hasMoreElements()) {
                out.writeObject(e.nextElement());
            }

            // Two zero bytes form the end-of-contents marker that closes the indefinite length.
            out.write(0x00);
            out.write(0x00);
        } else {
            super.encode(out);
        }
    }
}
