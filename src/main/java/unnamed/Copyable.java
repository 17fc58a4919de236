package unnamed;

/**
 * Marker for objects whose state can be copied.
 */
public interface Copyable {
}
