/*
 * Six distinct constant instances with no state, told apart only by identity; values() builds a
 * new array of them in declaration order on each call.
 */
package unnamed;

public class Alignment {
    public static final Alignment LEFT = new Alignment();
    public static final Alignment RIGHT = new Alignment();
    public static final Alignment TOP = new Alignment();
    public static final Alignment BOTTOM = new Alignment();
    public static final Alignment CENTER = new Alignment();
    public static final Alignment FILL = new Alignment();

    public static Alignment[] values() {
        return new Alignment[]{LEFT, RIGHT, TOP, BOTTOM, CENTER, FILL};
    }
}
