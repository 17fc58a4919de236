package unnamed;

/**
 * A screen's border insets (the name the screen animations use for AbstractBackground).
 */
public abstract class Margin extends AbstractBackground {
}
