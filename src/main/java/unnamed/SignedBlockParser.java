package unnamed;

import java.io.IOException;
import java.math.BigInteger;

public class SignedBlockParser {

	/**
	 * Parses a signed public key block and verifies its signature.
	 * @param p the signed block
	 * @throws DataFormatException if the block can't be read or the signature is invalid
	 */
	public static ExportedKey verifySignedBlock(byte[] p) throws DataFormatException {
		try {
			byte[] d0 = new byte[37];
			System.arraycopy(p, 0, d0, 0, d0.length);
			byte[] d1 = new byte[34];
			System.arraycopy(p, d0.length, d1, 0, d1.length);
			byte[] d2 = new byte[PackUtil.readShort(p, d0.length + d1.length)];
			System.arraycopy(p, d0.length + d1.length + 2, d2, 0, d2.length);
			byte[] z = digestInput(d0, d1);

			// verify signature
			ExportedKey pk = new ExportedKey(d1, 0);
			SignatureVerifier dsa = new SignatureVerifier();
			dsa.init(false, pk.getKey());
			Asn1Sequence je = (Asn1Sequence) Asn1Object.parse(d2);
			BigInteger[] value = new BigInteger[2];
			value[0] = ((Asn1Integer) je.elementAt(0)).getValue();
			value[1] = ((Asn1Integer) je.elementAt(1)).getValue();
			if (!dsa.verify(z, value[0], value[1])) {
				throw new DataFormatException("Invalid signature!");
			}

			return pk;
		} catch (IOException e) {
			throw new DataFormatException(e);
		}
	}
	
	private static byte[] digestInput(byte[] hdr11, byte[] pk) {
		Digest digest = new Digest();
		digest.update(hdr11, 0, hdr11.length);
		digest.update(pk, 0, pk.length);
		byte[] z = new byte[digest.getDigestSize()];
		digest.doFinal(z, 0);
		return z;
	}
}
