package unnamed;

/**
 * Two distinct marker instances.
 */
public class Flag {
    public static final Flag FIRST = new Flag();

    public static final Flag SECOND = new Flag();

    /**
     * Package-private constructor, so only this package can make further instances.
     */
    Flag() {
    }
}
