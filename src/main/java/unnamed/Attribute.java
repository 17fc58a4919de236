package unnamed;

/**
 * A Paintable that exposes the Credentials and raw data.
 */
public interface Attribute extends Paintable {

	Credentials getCredentials();

	Object getData();

}
