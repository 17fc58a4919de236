package unnamed;

/**
 * A tagged value read from indefinite-length content.
 */
public class BerTaggedObject extends DerTaggedObject {

	public BerTaggedObject(boolean critical, int type, DerEncodableSource data) {
		super(critical, type, data);
	}
}
