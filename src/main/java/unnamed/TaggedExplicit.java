package unnamed;

/**
 * A tagged value read from indefinite-length content.
 */
public class TaggedExplicit extends TaggedParameters {

	public TaggedExplicit(boolean critical, int type, DerEncodableSource data) {
		super(critical, type, data);
	}
}
