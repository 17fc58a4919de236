package unnamed;

/**
 * Holds a key and the random source to use with it.
 */
public class KeyWithRandom implements Key {
    // the key and its random source
    private PrngRandom random;
    /**
     * Both fields are private and are exposed only through getters.
     */
    private Key key;

    /** @return the random source */
    public PrngRandom getRandom() {
        return random;
    }

    /** @return the key */
    public Key getKey() {
        return key;
    }
}
