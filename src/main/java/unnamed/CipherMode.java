package unnamed;

/**
 * The constants carry no data and are compared by identity; values returns a new array on every
 * call.
 */
public class CipherMode {
    public static final CipherMode FIRST = new CipherMode();
    public static final CipherMode SECOND = new CipherMode();
    public static final CipherMode THIRD = new CipherMode();
    public static final CipherMode FOURTH = new CipherMode();

    public static CipherMode[] values() {
        return new CipherMode[]{FIRST, SECOND, THIRD, FOURTH};
    }
}
