package unnamed;

/**
 * A source of pseudo-random bytes that can be reseeded.
 */
public interface PrngEngine {
	void seed(long seed);

	void fillBytes(byte[] bytes);
}
