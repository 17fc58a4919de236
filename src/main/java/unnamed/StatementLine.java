package unnamed;

/**
 * One line of a balance reply: a flag, a label and two amounts. The first amount is the balance.
 */
public class StatementLine {
	private long balance;
	private long amount;
	private boolean deposit;
	private String label;

	public long getBalance() {
		return balance;
	}

	public void setBalance(long balance) {
		this.balance = balance;
	}

	public long getAmount() {
		return amount;
	}

	public void setAmount(long amount) {
		this.amount = amount;
	}

	public boolean isDeposit() {
		return deposit;
	}

	public void setDeposit(boolean deposit) {
		this.deposit = deposit;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}
}
