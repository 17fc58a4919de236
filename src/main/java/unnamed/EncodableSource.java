package unnamed;

/**
 * A context-tagged value read from a stream.
 */
public interface EncodableSource extends DerEncodableSource {
}
