package unnamed;

/**
 * A Paintable that exposes a Credentials descriptor and raw data.
 */
public interface Attribute extends Paintable {

	Credentials getDescriptor();

	Object getData();

}
