package unnamed;

/**
 * Marker type that adds no members to DerEncodableSource.
 */
public interface Bindable extends DerEncodableSource {
}
