package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * An ASN.1 value that writes its own encoding; it is its own encodable source.
 */
public abstract class Asn1Encodable implements DerEncodableSource, EncodableObject {

	public Asn1Encodable getEncodable() {
		return this;
	}

	abstract void encode(DerOutputStream out) throws IOException;

	public byte[] encode() throws IOException {
		return encode("BER");
	}

	/**
	 * "DER" gives the definite-length form; anything else lets BER values use indefinite lengths.
	 */
	public byte[] encode(String encoding) throws IOException {
		ByteArrayOutputStream bOut = new ByteArrayOutputStream();
		DerOutputStream out = "DER".equals(encoding) ? new DerOutputStream(bOut) : new Asn1OutputWriter(bOut);
		out.writeObject(this);
		return bOut.toByteArray();
	}
}
