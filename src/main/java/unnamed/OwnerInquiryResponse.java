package unnamed;

/**
 * Reply to an account-owner inquiry: the account with its owner's name.
 */
public class OwnerInquiryResponse extends Response {
	private PaymentEntry entry;

	public PaymentEntry getEntry() {
		return entry;
	}

	public void setEntry(PaymentEntry entry) {
		this.entry = entry;
	}
}
