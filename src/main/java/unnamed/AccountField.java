/*
 * Names the five fields of one account entry in a reply, each with the tag type the parser uses.
 * The number is tagged n and the four name parts are tagged w.
 */
package unnamed;

/**
 * Fields of one account in a reply: number, first name, last name, middle name, suffix.
 */
public class AccountField extends IdentifiedObject {
	public static final AccountField RAW = new AccountField(TagType.n);
	public static final AccountField COMPAT = new AccountField(TagType.w);
	public static final AccountField EXTENDED = new AccountField(TagType.w);
	public static final AccountField PLAIN = new AccountField(TagType.w);
	public static final AccountField LEGACY = new AccountField(TagType.w);

	private TagType kind;

	AccountField(TagType kind) {
		this.kind = kind;
	}

	public TagType getTagType() {
		return kind;
	}

	public boolean getActive() {
		return true;
	}

	public MessageField[] values() {
		return new AccountField[] { RAW, COMPAT, EXTENDED, PLAIN, LEGACY };
	}

	protected AccountField() {
	}

	/**
	 * True only while class initialisation has not yet assigned RAW.
	 */
	protected boolean isSpecialId() {
		return RAW == null;
	}
}
