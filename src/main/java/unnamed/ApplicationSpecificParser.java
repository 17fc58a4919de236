/*
 * Keeps a tag number and a BerReader until getEncodable is called, which then reads one vector
 * from the reader and wraps it with the tag in an ApplicationSpecific.
 */
package unnamed;

import java.io.IOException;

public class ApplicationSpecificParser implements EncodableFactory
{
    private final int type;
    private final BerReader source;

    ApplicationSpecificParser(int type, BerReader source)
    {
        this.type = type;
        this.source = source;
    }

    public Asn1Encodable getEncodable() {
        try {
            return new ApplicationSpecific(type, source.readVector());
        } catch (IOException exc) {
            // The IOException becomes an unchecked IllegalStateException that keeps only its
            // message, because getEncodable declares no checked exception.
            throw new IllegalStateException(exc.getMessage());
        }
    }
}
