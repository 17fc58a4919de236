/*
 * A named object that accepts ValueMarker items through register.
 */
package unnamed;

public interface ResultHolder extends NamedObject {

	public void register(ValueMarker item);
}
