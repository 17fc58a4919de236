package unnamed;

/**
 * A primitive OCTET STRING read from a stream.
 */
public interface DataSource extends DerEncodableSource {
}
