package unnamed;

/**
 * An application-specific value read from indefinite-length content.
 */
public interface EncodableFactory extends DerEncodableSource {
}
