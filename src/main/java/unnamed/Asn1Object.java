package unnamed;

import java.io.IOException;

/**
 * Base of the universal ASN.1 values; parse reads the first object of an encoding.
 */
public abstract class Asn1Object extends Asn1Encodable {

	public static Asn1Encodable parse(byte[] data) throws IOException {
		return new DerInputStream(data, false).readObject();
	}
}
