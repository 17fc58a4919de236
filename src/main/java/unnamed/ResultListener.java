package unnamed;

/**
 * Marker interface that adds nothing to DerEncodableSource.
 */
public interface ResultListener extends DerEncodableSource {
}
