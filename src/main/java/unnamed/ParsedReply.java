package unnamed;

/**
 * Marker type that adds no members to Paintable.
 */
public interface ParsedReply extends Paintable {
}
