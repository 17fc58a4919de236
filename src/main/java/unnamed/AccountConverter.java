/*
 * Turns one account's text from a reply into a BankAccount that carries the account number and an
 * owner with four trimmed name parts. A single shared instance is made lazily and serves every
 * caller.
 */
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
	 * text must be a String, else ClassCastException. Every field is parsed from that same string,
	 * each picked by a different AccountField constant.
	 */
	public Object format(Object text) {
		BankAccount account = new BankAccount();
		// RAW gives the account number, and the four name parts below come from the fields tagged
		// w.
		account.setValue((String) MessageFieldParser.parseValue(AccountField.RAW, TrimFilter.getInstance(), (String) text));
		PersonName owner = new PersonName();
		owner.setFirstName((String) MessageFieldParser.parseValue(AccountField.COMPAT, TrimFilter.getInstance(), (String) text));
		owner.setLastName((String) MessageFieldParser.parseValue(AccountField.EXTENDED, TrimFilter.getInstance(), (String) text));
		owner.setMiddleName((String) MessageFieldParser.parseValue(AccountField.PLAIN, TrimFilter.getInstance(), (String) text));
		owner.setSuffix((String) MessageFieldParser.parseValue(AccountField.LEGACY, TrimFilter.getInstance(), (String) text));
		// The owner is attached only after all four name parts are set, so the returned account is
		// complete.
		account.setOwner(owner);
		return account;
	}
}
