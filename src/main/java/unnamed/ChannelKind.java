/*
 * Two constants, PRIMARY and SECONDARY, both carry TagType.CHANNEL_KIND and start active, so only
 * reference identity tells them apart; values lists them in that order.
 */
package unnamed;

public class ChannelKind extends IdentifiedObject
{

public static final ChannelKind PRIMARY = new ChannelKind(TagType.CHANNEL_KIND);
	
public static final ChannelKind SECONDARY = new ChannelKind(TagType.CHANNEL_KIND);

	private TagType kind;

	private boolean active;

	ChannelKind(
    TagType kind)
	{
		super();

		this.kind = kind;
		this.active = true;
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
		return new ChannelKind[] { PRIMARY, SECONDARY };
	}


	protected ChannelKind() {
	}

	/**
	 * True only while PRIMARY is still unassigned during static initialization, that is, while
	 * PRIMARY itself is being constructed.
	 */
	protected boolean isSpecialId() {
		return PRIMARY == null;
	}
	
	
}
