/*
 * Names a DerEncodableSource subtype that adds no members.
 */
package unnamed;

public interface SetSource extends DerEncodableSource {

}
