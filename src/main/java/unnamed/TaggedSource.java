/*
 * Marker interface that adds no methods to DerEncodableSource.
 */
package unnamed;

public interface TaggedSource extends DerEncodableSource {
}
