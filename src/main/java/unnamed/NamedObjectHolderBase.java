package unnamed;

/**
 * Key generation parameters: the random source (the strength, set by the curve, is not kept).
 */
public class NamedObjectHolderBase {
	private PrngRandom random;

	public NamedObjectHolderBase(PrngRandom random, int strength) {
		this.random = random;
	}

	public PrngRandom getRandom() {
		return random;
	}
}
