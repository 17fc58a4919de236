package unnamed;

/**
 * Key generation parameters: the random source (the strength, set by the curve, is not kept).
 */
public class KeyGenerationParameters {
	private PrngRandom random;

	public KeyGenerationParameters(PrngRandom random, int strength) {
		this.random = random;
	}

	public PrngRandom getRandom() {
		return random;
	}
}
