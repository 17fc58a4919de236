package unnamed;

import java.io.IOException;

/**
 * An ASN.1 NULL value.
 */
public class DerNull extends NullValue {
    /**
     * Shared instance for the empty value.
     */
    public static final DerNull EMPTY = new DerNull();

    /**
     * Zero-length content, so the encoding always has length zero.
     */
    byte[] data = new byte[0];

    void encode(DerOutputStream dos) throws IOException {
        // tag 5 is the ASN.1 NULL tag
        dos.writeTagged(5, data);
    }

}
