/*
 * Defines a fixed set of field kinds, each a shared instance whose code runs from 0 to 79 in
 * declaration order. Four kinds also carry an item class: WIDEST and PRIMITIVE_THIRD one each, and
 * TYPE_C and BASIC both AccountField. getParts turns that class into the fields that make up one
 * list item, by building an instance and asking it for its values. Kinds with no item class give
 * null. The constructors are package-private, so no further kinds can be made outside the package.
 */
package unnamed;

/**
 * Kind of a message field. A list field's kind names the class whose fields make up one item of
 * the list; getParts returns those fields, and null for every other kind.
 */
public class TagType {
	public static final TagType ANY = new TagType(0);
	public static final TagType MESSAGE_TYPE = new TagType(1);
	public static final TagType NAME = new TagType(2);
	public static final TagType USER_NAME = new TagType(3);
	public static final TagType CREDENTIAL = new TagType(4);
	public static final TagType VERSION = new TagType(5);
	public static final TagType SECOND_PASSWORD = new TagType(6);
	public static final TagType DEFAULT = new TagType(7);
	public static final TagType ALTERNATE = new TagType(8);
	public static final TagType READ_ONLY = new TagType(9);
	public static final TagType REFERENCE = new TagType(10);
	public static final TagType PRIMARY = new TagType(11);
	public static final TagType SECONDARY = new TagType(12);
	public static final TagType TERTIARY = new TagType(13);
	public static final TagType HIDDEN_PRIMARY = new TagType(14);
	public static final TagType HIDDEN_TERTIARY = new TagType(15);
	public static final TagType TEXT = new TagType(16);
	public static final TagType NUMERIC = new TagType(17);
	public static final TagType PASSWORD = new TagType(18);
	public static final TagType DISABLED = new TagType(19);
	public static final TagType NARROW = new TagType(20);
	public static final TagType WIDE = new TagType(21);
	/**
	 * WIDEST's item fields come from ChequeField, so getParts on it returns a new ChequeField's
	 * values().
	 */
	public static final TagType WIDEST = new TagType(22, ChequeField.class);
	public static final TagType DEFAULT_KIND = new TagType(23);
	public static final TagType ALT_KIND = new TagType(24);
	public static final TagType THIRD_KIND = new TagType(25);
	public static final TagType KIND_A = new TagType(26);
	public static final TagType KIND_B = new TagType(27);
	public static final TagType KIND_C = new TagType(28);
	public static final TagType KIND_D = new TagType(29);
	public static final TagType KIND_E = new TagType(30);
	public static final TagType KIND_F = new TagType(31);
	public static final TagType TYPE_A = new TagType(32);
	public static final TagType TYPE_B = new TagType(33);
	public static final TagType TYPE_C = new TagType(34, AccountField.class);
	public static final TagType PRIMARY_TYPE = new TagType(35);
	public static final TagType SECONDARY_TYPE = new TagType(36);
	public static final TagType BINARY_FIRST = new TagType(37);
	public static final TagType BINARY_SECOND = new TagType(38);
	public static final TagType CLASS_FIRST = new TagType(39);
	public static final TagType CHANNEL_KIND = new TagType(40);
	public static final TagType DEFAULT_CHANNEL = new TagType(41);
	public static final TagType ALTERNATE_CHANNEL = new TagType(42);
	public static final TagType STANDARD = new TagType(43);
	public static final TagType LOCAL = new TagType(44);
	public static final TagType PREMIUM = new TagType(45);
	public static final TagType BASIC = new TagType(46, AccountField.class);
	public static final TagType SPECIAL = new TagType(47);
	public static final TagType PRIMITIVE_FIRST = new TagType(48);
	public static final TagType PRIMITIVE_SECOND = new TagType(49);
	public static final TagType PRIMITIVE_THIRD = new TagType(50, StatementLineField.class);
	public static final TagType PRIMITIVE_FIFTH = new TagType(51);
	public static final TagType PRIMITIVE_SIXTH = new TagType(52);
	public static final TagType PRIMITIVE_SEVENTH = new TagType(53);
	public static final TagType SINGLE_VALUE = new TagType(54);
	public static final TagType TAG_DEFAULT = new TagType(55);
	public static final TagType TAG_PRIMARY = new TagType(56);
	public static final TagType TAG_SECONDARY = new TagType(57);
	public static final TagType TAG_BACK = new TagType(58);
	public static final TagType TAG_PRIMARY_ALT = new TagType(59);
	public static final TagType TAG_QUATERNARY = new TagType(60);
	public static final TagType D = new TagType(61);
	public static final TagType E = new TagType(62);
	public static final TagType M = new TagType(63);
	public static final TagType P = new TagType(64);
	public static final TagType a = new TagType(65);
	public static final TagType aA = new TagType(66);
	public static final TagType aB = new TagType(67);
	public static final TagType aC = new TagType(68);
	public static final TagType aE = new TagType(69);
	public static final TagType ak = new TagType(70);
	public static final TagType al = new TagType(71);
	public static final TagType am = new TagType(72);
	public static final TagType ap = new TagType(73);
	public static final TagType az = new TagType(74);
	public static final TagType e = new TagType(75);
	public static final TagType l = new TagType(76);
	public static final TagType n = new TagType(77);
	public static final TagType u = new TagType(78);
	public static final TagType w = new TagType(79);

	/**
	 * The number that identifies the kind. getCode returns it, and nothing here changes it after
	 * construction.
	 */
	private int code;
	/**
	 * Held as a Class and read on first use: making the item fields while another message class
	 * initializes would shift that class's ordinals.
	 */
	private Class itemClass;

	/**
	 * Kinds made this way have no item class, so getParts returns null for them.
	 */
	TagType(int code) {
		this(code, null);
	}

	/**
	 * Stores the class unchecked. Whether it can be built and is a MessageField only shows when
	 * getParts runs.
	 */
	TagType(int code, Class itemClass) {
		this.code = code;
		this.itemClass = itemClass;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Each call builds a new instance of the item class through its no-argument constructor and
	 * returns that instance's values(), so nothing is cached between calls.
	 */
	public MessageField[] getParts() {
		if (itemClass == null) {
			return null;
		}
		// Any failure, such as a class with no accessible no-argument constructor or one that is
		// not a MessageField, makes newInstance or the cast throw. The catch turns that into null,
		// the same answer as a kind with no item class.
		try {
			return ((MessageField) itemClass.newInstance()).values();
		} catch (Exception e) {
			return null;
		}
	}
}
