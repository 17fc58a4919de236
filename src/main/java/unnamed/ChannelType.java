/*
 * Three active constants with their tag types; FALLBACK carries the same tag as DEFAULT, so those
 * two differ only by identity, and values returns a fresh array of all three in declaration order.
 */
package unnamed;

public class ChannelType extends IdentifiedObject
{

	public static final ChannelType DEFAULT = new ChannelType(TagType.DEFAULT_CHANNEL,true);
	
	public static final ChannelType ALTERNATE = new ChannelType(TagType.ALTERNATE_CHANNEL,true);

	public static final ChannelType FALLBACK = new ChannelType(TagType.DEFAULT_CHANNEL,true);

	private TagType kind;

	private boolean active;

	ChannelType(
    TagType kind,
    boolean active)
	{
		super();

		this.kind = kind;
		this.active = active;
	}

	public TagType getTagType()
	{
		return kind;
	}

	public boolean getActive()
	{
		return active;
	}

	public MessageField[] values()
	{
		return new ChannelType[] { DEFAULT, ALTERNATE, FALLBACK };
	}

	/**
	 * Leaves kind null and active false.
	 */
	protected ChannelType() {
	}

	protected boolean isSpecialId() {
		return DEFAULT == null;
	}
}
