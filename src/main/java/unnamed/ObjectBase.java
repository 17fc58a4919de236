package unnamed;

/**
 * Base of the date formatter constants.
 */
public abstract class ObjectBase {
}
