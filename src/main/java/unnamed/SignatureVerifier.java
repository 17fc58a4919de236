package unnamed;

import java.math.BigInteger;

/**
 * Checks an ECDSA signature (r, s) of a hash against a public key.
 */
public class SignatureVerifier {
	private EcPublicKey key;

	/**
	 * Only verifying is done here, so forSigning is not used.
	 */
	public void init(boolean forSigning, EcPublicKey key) {
		this.key = key;
	}

	public boolean verify(byte[] hash, BigInteger r, BigInteger s) {
		EcDomainParameters params = key.getParameters();
		BigInteger n = params.getN();
		if (r.signum() < 1 || s.signum() < 1 || r.compareTo(n) >= 0 || s.compareTo(n) >= 0) {
			return false;
		}
		// the hash as an unsigned number, cut to the bit length of the order n
		byte[] unsigned = new byte[hash.length + 1];
		System.arraycopy(hash, 0, unsigned, 1, hash.length);
		BigInteger e = new BigInteger(unsigned);
		if (hash.length * 8 > n.bitLength()) {
			e = e.shiftRight(hash.length * 8 - n.bitLength());
		}
		BigInteger w = s.modInverse(n);
		AbstractGroupElement p = PointMultiplier.multiply(params.getG(), e.multiply(w).mod(n),
				key.getPoint(), r.multiply(w).mod(n));
		if (p.isInfinity()) {
			return false;
		}
		return p.getX().toBigInteger().mod(n).equals(r);
	}
}
