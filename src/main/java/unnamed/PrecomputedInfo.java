package unnamed;

/**
 * Marker for data a point multiplier may keep between calls.
 */
public interface PrecomputedInfo {
}
