package unnamed;

public class AccountConverter implements FieldConverter {

	private static AccountConverter instance;

	public static AccountConverter getInstance() {
		if (null == instance) {
			instance = new AccountConverter();
		}
		return instance;
	}

	private AccountConverter() {}

	/**
	 * in must be a String, else ClassCastException. Every field is parsed from that same string,
	 * each picked by a different AccountField constant.
	 */
	public Object format(Object in) {
		PaymentEntry out = new PaymentEntry();
		out.setValue((String) MessageFieldParser.parseValue(AccountField.RAW, TrimFilter.getInstance(), (String) in));
		PersonName data = new PersonName();
		data.setFirstName((String) MessageFieldParser.parseValue(AccountField.COMPAT, TrimFilter.getInstance(), (String) in));
		data.setLastName((String) MessageFieldParser.parseValue(AccountField.EXTENDED, TrimFilter.getInstance(), (String) in));
		data.setMiddleName((String) MessageFieldParser.parseValue(AccountField.PLAIN, TrimFilter.getInstance(), (String) in));
		data.setSuffix((String) MessageFieldParser.parseValue(AccountField.LEGACY, TrimFilter.getInstance(), (String) in));
		out.setData(data);
		return out;
	}
}
