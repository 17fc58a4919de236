package unnamed;

/**
 * Key generation parameters: the random source and the strength in bits.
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
