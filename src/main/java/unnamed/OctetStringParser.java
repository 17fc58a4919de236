package unnamed;

import java.io.IOException;

/**
 * A constructed OCTET STRING: its parts joined into one value.
 */
public class OctetStringParser implements DerEncodableSource {
	private BerReader source;

	OctetStringParser(BerReader source) {
		this.source = source;
	}

	public Asn1Encodable getEncodable() {
		try {
			return new BerOctetString(source.readVector().items);
		} catch (IOException e) {
			throw new IllegalStateException(e.getMessage());
		}
	}
}
