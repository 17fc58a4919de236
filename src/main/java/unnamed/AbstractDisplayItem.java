package unnamed;

/**
 * Adds no members; it only ties NamedEntity to the Marker type.
 */
public abstract class AbstractDisplayItem extends NamedEntity implements Marker
{
	// there are no functional differences between AbstractDisplayItem and Marker
}
