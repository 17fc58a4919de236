package unnamed;

import java.io.IOException;

/**
 * A definite-length SET, its elements kept in the order read.
 */
public class DerSetParser implements DerEncodableSource {
	private BerReader source;

	DerSetParser(BerReader source) {
		this.source = source;
	}

	public Asn1Encodable getEncodable() {
		try {
			return new DerSet(source.readVector(), false);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
