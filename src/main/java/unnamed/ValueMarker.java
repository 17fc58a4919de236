package unnamed;

/**
 * Adds no members to NamedItem; it is the type that ResultHolder.register accepts.
 */
public interface ValueMarker extends NamedItem {
}
