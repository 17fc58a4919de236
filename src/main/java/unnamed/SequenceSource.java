/*
 * Marker interface adding no members to DerEncodableSource.
 */
package unnamed;

public interface SequenceSource extends DerEncodableSource {
}
