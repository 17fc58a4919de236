/*
 * Field descriptor with three shared, enabled constants; values returns them as a new array in A,
 * B, C order on each call.
 */
package unnamed;

public class OwnerReplyField extends IdentifiedObject{

	
	public static final OwnerReplyField OPTION_A = new OwnerReplyField(TagType.TYPE_A);
	public static final OwnerReplyField OPTION_B = new OwnerReplyField(TagType.TYPE_B);
	public static final OwnerReplyField OPTION_C = new OwnerReplyField(TagType.TYPE_C);
	private TagType kind;
	private boolean enabled;

	OwnerReplyField(TagType kind) {
		this.kind = kind;	
		enabled = true;
	}

	public TagType getTagType() {
		return kind;
	}

	public boolean getActive() {			
		return enabled;
	}

	public MessageField[] values() {
		return new OwnerReplyField[] {OPTION_A ,OPTION_B, OPTION_C};
	} 

	/**
	 * Leaves kind null and the enabled flag false.
	 */
	protected OwnerReplyField() {
	}

	/**
	 * True only while OPTION_A is still unassigned during class initialization.
	 */
	protected boolean isSpecialId() {
		return OPTION_A == null;
	}

}
