/*
 * Fixes one prime curve, a base point and that point's order as static constants. It offers key
 * generation, point decoding and compressed encoding, and shared-secret computation on them.
 * generateClientKeys also stores the new pairs through KeyStore in the SecureStorage key record.
 */
package unnamed;

import java.math.BigInteger;

/**
 * The curve the keys live on (NIST P-256), and key generation and point encoding on it.
 */
public class EllipticCurveUtil {
	private static final BigInteger Q = new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
	private static final PrimeCurve CURVE = new PrimeCurve(Q,
			new BigInteger("ffffffff00000001000000000000000000000000fffffffffffffffffffffffc", 16),
			new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16));

	/**
	 * The cofactor stays ONE and the seed stays null, as EcDomainParameters sets them. The bit
	 * length of the order becomes the strength in EcKeyGenerationParameters.
	 */
	public static final EcDomainParameters KEY_GENERATOR_PARAMS = new EcDomainParameters(CURVE,
			new EcPoint(CURVE,
					CURVE.fromBigInteger(new BigInteger("6b17d1f2e12c4247f8bce6e563a440f277037d812deb33a0f4a13945d898c296", 16)),
					CURVE.fromBigInteger(new BigInteger("4fe342e2fe1a7f9b8ee7eb4a7c0f9e162bce33576b315ececbb6406837bf51f5", 16))),
			new BigInteger("ffffffff00000000ffffffffffffffffbce6faada7179e84f3b9cac2fc632551", 16));

	public static AbstractGroupElement decodePoint(byte[] encoded) {
		return CURVE.decodePoint(encoded);
	}

	/**
	 * The 33-byte compressed form.
	 */
	public static byte[] encodePoint(AbstractGroupElement p) {
		// Rebuilds the point on its own curve with the compression flag set, so any input point is
		// encoded compressed.
		return new EcPoint(p.getCurve(), p.getX(), p.getY(), true).getEncoded();
	}

	public static AsymmetricKeyPair generateKeyPair() {
		EcKeyPairGenerator generator = new EcKeyPairGenerator();
		// Each call builds a fresh generator and a new PrngRandom.
		generator.init(new EcKeyGenerationParameters(KEY_GENERATOR_PARAMS, new PrngRandom()));
		return generator.generateKeyPair();
	}

	/**
	 * New client keys: id 1 current, id 2 next, written into the first block of the key record.
	 */
	public static KeyStore generateClientKeys() {
		KeyStore keyStore = KeyStore.getInstance();
		keyStore.setCurrentKey(new VersionedKeyPair(1, generateKeyPair()));
		keyStore.setNextKey(new VersionedKeyPair(2, generateKeyPair()));
		// The pairs are written into the key record before the store is returned.
		keyStore.saveInto(SecureStorage.getKeyRecord());
		return keyStore;
	}

	public static BigInteger multiply(EcdhAgreement agreement, EcPublicKey publicKey) {
		return agreement.compute(publicKey);
	}
}
