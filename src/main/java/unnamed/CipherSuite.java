package unnamed;

/**
 * Fields of one account in a reply: number, first name, last name, middle name, suffix.
 */
public class CipherSuite extends IdentifiedObject {
	public static final CipherSuite RAW = new CipherSuite(TagType.n);
	public static final CipherSuite COMPAT = new CipherSuite(TagType.w);
	public static final CipherSuite EXTENDED = new CipherSuite(TagType.w);
	public static final CipherSuite PLAIN = new CipherSuite(TagType.w);
	public static final CipherSuite LEGACY = new CipherSuite(TagType.w);

	private TagType kind;

	CipherSuite(TagType kind) {
		this.kind = kind;
	}

	public TagType getCategory() {
		return kind;
	}

	public boolean getActive() {
		return true;
	}

	public Category[] values() {
		return new CipherSuite[] { RAW, COMPAT, EXTENDED, PLAIN, LEGACY };
	}

	protected CipherSuite() {
	}

	protected boolean isSpecialId() {
		return RAW == null;
	}
}
