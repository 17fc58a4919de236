package unnamed;

/**
 * SHA-256 message digest.
 */
public class Sha256Digest extends Digest {
	public Sha256Digest() {
		super("SHA-256");
	}
}
