package unnamed;

/**
 * Adds no members to NamedItem; it is the type that ListenerRegistry.register accepts.
 */
public interface ValueMarker extends NamedItem {
}
