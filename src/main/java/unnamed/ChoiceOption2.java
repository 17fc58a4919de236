package unnamed;

public class ChoiceOption2 extends IdentifiedObject{

	
	public static final ChoiceOption2 OPTION_A = new ChoiceOption2(TagType.TYPE_A);
	public static final ChoiceOption2 OPTION_B = new ChoiceOption2(TagType.TYPE_B);
	public static final ChoiceOption2 OPTION_C = new ChoiceOption2(TagType.TYPE_C);
	private TagType kind;
	private boolean enabled;

	ChoiceOption2(TagType kind) {
		this.kind = kind;	
		enabled = true;
	}

	public TagType getCategory() {
		return kind;
	}

	public boolean getActive() {			
		return enabled;
	}

	/**
	 * Returns a new array on every call, so callers may change it.
	 */
	public Category[] values() {
		final ChoiceOption2[] values = {OPTION_A ,OPTION_B, OPTION_C};
		return values;
	} 

	protected ChoiceOption2() {
	}

	/**
	 * True only while the static constants are still being built, before OPTION_A is assigned.
	 */
	protected boolean isSpecialId() {
		return OPTION_A == null;
	}

}
