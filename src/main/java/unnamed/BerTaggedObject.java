package unnamed;

/**
 * A tagged value read from indefinite-length content.
 */
public class BerTaggedObject extends DerTaggedObject {

	public BerTaggedObject(boolean explicit, int tagNo, DerEncodableSource data) {
		super(explicit, tagNo, data);
	}
}
