package unnamed;

/**
 * An EntryHolder that exposes the Credentials and raw data.
 */
public interface Attribute extends EntryHolder {

	Credentials getCredentials();

	Object getData();

}
