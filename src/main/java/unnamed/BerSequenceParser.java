/*
 * Wraps a BerReader and, when asked, reads its elements into an IndefiniteLengthSequence.
 */
package unnamed;

import java.io.IOException;

/**
 * An indefinite-length SEQUENCE.
 */
public class BerSequenceParser implements DerEncodableSource {
	private BerReader source;

	BerSequenceParser(BerReader source) {
		this.source = source;
	}

	public Asn1Encodable getEncodable() {
		try {
			return new IndefiniteLengthSequence(source.readVector());
		} catch (IOException e) {
			// Read failures surface unchecked, keeping only the message.
			throw new IllegalStateException(e.getMessage());
		}
	}
}
