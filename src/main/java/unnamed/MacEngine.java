/*
 * Wraps a JCA Mac. Its HMAC algorithm name comes from the digest's name with hyphens removed, so
 * SHA-256 gives HmacSHA256. Call init with a key before update and doFinal.
 */
package unnamed;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC over the algorithm of the given digest.
 */
public class MacEngine {
	private final Mac mac;

	public MacEngine(Digest digest) {
		try {
			mac = Mac.getInstance("Hmac" + digest.getAlgorithmName().replace("-", ""));
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	public int getMacSize() {
		return mac.getMacLength();
	}

	public void init(KeyParameter key) {
		try {
			mac.init(new SecretKeySpec(key.getKey(), mac.getAlgorithm()));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	public void update(byte[] in, int off, int len) {
		mac.update(in, off, len);
	}

	public int doFinal(byte[] out, int off) {
		byte[] m = mac.doFinal();
		// The whole tag is copied at off, so out needs getMacSize bytes free from there.
		System.arraycopy(m, 0, out, off, m.length);
		return m.length;
	}
}
