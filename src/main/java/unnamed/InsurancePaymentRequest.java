/*
 * Carries one insurance payment's account, amount and payment id from the controller to
 * InsurancePaymentRequestHandler, which reads them back through the getters into the outgoing
 * record.
 */
package unnamed;

/**
 * getType is final and always returns Type08. The other fields are plain holders.
 */
public class InsurancePaymentRequest extends AbstractDisplayItem {
    private BankAccount account;
    /**
     * Set from Long.parseLong of the entered text; no range check is made here.
     */
    private long amount;
    private String paymentId;

    public BankAccount getAccount() {
        return account;
    }

    public void setAccount(BankAccount account) {
        this.account = account;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public final ServiceType getType() {
        return ServiceType.Type08;
    }

}
