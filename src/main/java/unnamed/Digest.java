package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * SHA-1 message digest (other algorithms through subclasses), usable also as a DigestEngine.
 */
public class Digest implements DigestEngine {
	private final MessageDigest md;

	public Digest() {
		this("SHA-1");
	}

	protected Digest(String algorithm) {
		try {
			md = MessageDigest.getInstance(algorithm);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(algorithm);
		}
	}

	public String getAlgorithmName() {
		return md.getAlgorithm();
	}

	public int getDigestSize() {
		return md.getDigestLength();
	}

	public void update(byte[] in, int off, int len) {
		md.update(in, off, len);
	}

	public void update(byte b) {
		md.update(b);
	}

	/**
	 * Writes the digest at out[off] and resets.
	 */
	public int doFinal(byte[] out, int off) {
		byte[] d = md.digest();
		System.arraycopy(d, 0, out, off, d.length);
		return d.length;
	}

	public void reset() {
		md.reset();
	}
}
