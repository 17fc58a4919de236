package unnamed;

/**
 * Accepts ValueMarker items, which add nothing beyond NamedItem.
 */
public interface ListenerRegistry extends NamedObject {

	public void register(ValueMarker item);
}
