package unnamed;

/**
 * Holds a primary and a secondary key.
 */
public class KeyWithRandom implements Key {
    // the pair of keys
    private PrngRandom primary;
    /**
     * Both fields are private and are exposed only through getters.
     */
    private Key secondary;

    /** @return primary key */
    public PrngRandom getPrimary() {
        return primary;
    }

    /** @return secondary key */
    public Key getSecondary() {
        return secondary;
    }
}
