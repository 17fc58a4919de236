/*
 * Checks a signed key block whose signature covers the digest of its first 71 bytes, and returns
 * the signer key carried in that block.
 */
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
			byte[] message = new byte[37];
			System.arraycopy(p, 0, message, 0, message.length);
			byte[] signerKey = new byte[34];
			System.arraycopy(p, message.length, signerKey, 0, signerKey.length);
			// Layout is a 37-byte message, a 34-byte signer key, a signature length read at offset
			// 71, then the signature from offset 73.
			byte[] signature = new byte[PackUtil.readShort(p, message.length + signerKey.length)];
			System.arraycopy(p, message.length + signerKey.length + 2, signature, 0, signature.length);
			byte[] hash = digestInput(message, signerKey);

			// verify signature
			ExportedKey signer = new ExportedKey(signerKey, 0);
			SignatureVerifier verifier = new SignatureVerifier();
			verifier.init(false, signer.getKey());
			// The signature is an ASN.1 sequence of two integers, r then s.
			Asn1Sequence sequence = (Asn1Sequence) Asn1Object.parse(signature);
			BigInteger[] rs = new BigInteger[2];
			rs[0] = ((Asn1Integer) sequence.elementAt(0)).getValue();
			rs[1] = ((Asn1Integer) sequence.elementAt(1)).getValue();
			if (!verifier.verify(hash, rs[0], rs[1])) {
				throw new DataFormatException("Invalid signature!");
			}

			return signer;
		} catch (IOException e) {
			throw new DataFormatException(e);
		}
	}
	
	private static byte[] digestInput(byte[] header, byte[] signerKey) {
		Digest digest = new Digest();
		digest.update(header, 0, header.length);
		digest.update(signerKey, 0, signerKey.length);
		byte[] hash = new byte[digest.getDigestSize()];
		digest.doFinal(hash, 0);
		return hash;
	}
}
