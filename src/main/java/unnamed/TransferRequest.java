package unnamed;

/**
 * A transfer (type 06): source account (details), destination account (payment), amount, note.
 */
public class TransferRequest extends AbstractDisplayItem {
	private long amount;
	private BankAccount payment;
	private BankAccount details;
	private String note;

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public BankAccount getPayment() {
		return payment;
	}

	public void setPayment(BankAccount payment) {
		this.payment = payment;
	}

	public BankAccount getDetails() {
		return details;
	}

	public void setDetails(BankAccount details) {
		this.details = details;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public final ServiceType getType() {
		return ServiceType.Type06;
	}
}
