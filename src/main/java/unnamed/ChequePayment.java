package unnamed;

/**
 * Holds an amount and a payee, both null until set.
 */
public class ChequePayment {

	private Long amount;

	private String payee;

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	public void setPayee(String payee) {
		this.payee = payee;
	}
}
