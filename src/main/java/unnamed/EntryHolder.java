package unnamed;

/**
 * Holds the item a request is built from, or the object a reply was parsed into.
 */
public interface EntryHolder {
	NamedObject getEntry();
}
