package unnamed;

import java.io.IOException;

public class ValueFactory implements EncodableFactory
{
    private final int type;
    private final BerReader source;

    ValueFactory(int type, BerReader source)
    {
        this.type = type;
        this.source = source;
    }

    /**
     * Each call reads the next vector from the shared reader. An IOException is rethrown
     * unchecked, keeping only its message.
     */
    public Asn1Encodable getEncodable() {
        try {
            return new TaggedSequence(type, source.readVector());
        } catch (IOException exc) {
            throw new IllegalStateException(exc.getMessage());
        }
    }
}
