package unnamed;

/**
 * An EntryHolder that exposes the Credentials and raw data.
 */
public interface Envelope extends EntryHolder {

	Credentials getCredentials();

	Object getData();

}
