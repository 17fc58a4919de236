package unnamed;

/**
 * Marker interface that adds no members to DerEncodableSource.
 */
public interface Listener extends DerEncodableSource {

}
