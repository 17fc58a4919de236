/*
 * Holds a transfer's source and destination accounts, amount and note; getType is final and always
 * returns ServiceType.Type06. The amount is a primitive long, so it reads 0 until set, while the
 * other fields stay null.
 */
package unnamed;

/**
 * A transfer (type 06): source account, destination account, amount, note.
 */
public class TransferRequest extends AbstractDisplayItem {
	private long amount;
	private BankAccount destination;
	private BankAccount source;
	private String note;

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public BankAccount getDestination() {
		return destination;
	}

	public void setDestination(BankAccount destination) {
		this.destination = destination;
	}

	public BankAccount getSource() {
		return source;
	}

	public void setSource(BankAccount source) {
		this.source = source;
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
