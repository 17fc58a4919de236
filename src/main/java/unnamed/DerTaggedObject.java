package unnamed;

import java.io.IOException;

/** 
 * Tagged value that writes its content with a tag header.
 */
public class DerTaggedObject extends TaggedValue {

    /** Empty **/
    private static final byte[] EMPTY = new byte[0];

    /**
     * Creates a tagged value around the given content.
     */
    public DerTaggedObject(boolean explicit, int tagNo, DerEncodableSource data) {
        super(explicit, tagNo, data);
    }

    void encode(DerOutputStream s) throws IOException {
        // An empty value writes only a constructed tag with empty content and ignores data.
        if (!empty) {
            byte[] bytes = data.getEncodable().encode("DER");
            if (explicit) {
                // Context class plus constructed bit: the content is wrapped whole, keeping its
                // own header.
                s.writeIdentifierAndBytes(0x80 | 0x20, super.tagNo, bytes);
            } else {
                // keep the constructed bit of the content, drop its own header byte
                int constructed;
                // Bit 5 is the content's constructed flag and is kept. Exactly one leading byte,
                // the content's own identifier, is dropped; its length and body are reused.
                if ((bytes[0] & (1 << 5)) != 0) {
                    constructed = 0x80 | 0x20;
                } else {
                    constructed = 0x80;
                }
                s.writeIdentifier(constructed, super.tagNo);
                s.write(bytes, 1, bytes.length - 1);
            }
        } else {
            s.writeIdentifierAndBytes(0x80 | 0x20, super.tagNo, EMPTY);
        }
    }
}
