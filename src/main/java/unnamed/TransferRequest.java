package unnamed;

/**
 * A transfer (type 06): source account (details), destination account (payment), amount, note.
 */
public class TransferRequest extends AbstractDisplayItem {
	private long amount;
	private PaymentEntry payment;
	private PaymentEntry details;
	private String note;

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public PaymentEntry getPayment() {
		return payment;
	}

	public void setPayment(PaymentEntry payment) {
		this.payment = payment;
	}

	public PaymentEntry getDetails() {
		return details;
	}

	public void setDetails(PaymentEntry details) {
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
