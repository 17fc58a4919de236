package unnamed;

/**
 * A Paintable that exposes a ServerConfig descriptor and raw data.
 */
public interface Attribute extends Paintable {

	ServerConfig getDescriptor();

	Object getData();

}
