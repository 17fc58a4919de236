/*
 * Interface adding nothing to NamedObject; implementing it only tags types.
 */
package unnamed;

public interface Marker extends NamedObject {
}
