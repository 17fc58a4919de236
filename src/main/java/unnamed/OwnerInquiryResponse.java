package unnamed;

/**
 * Reply to an account-owner inquiry: the account with its owner's name.
 */
public class OwnerInquiryResponse extends Response {
	private BankAccount entry;

	public BankAccount getEntry() {
		return entry;
	}

	public void setEntry(BankAccount entry) {
		this.entry = entry;
	}
}
