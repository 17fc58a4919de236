package unnamed;

import java.io.IOException;

/**
 * A definite-length SET, its elements kept in the order read.
 */
public class StreamFactory implements DerEncodableSource {
	private BerReader source;

	StreamFactory(BerReader source) {
		this.source = source;
	}

	public Asn1Encodable getEncodable() {
		try {
			return new ListSequence(source.readVector(), false);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
