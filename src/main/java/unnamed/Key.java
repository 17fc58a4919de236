package unnamed;

/**
 * Marker for key material and cipher parameters.
 */
public interface Key {
}
