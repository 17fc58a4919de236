/*
 * Plain holder with no checks: setters store what they get and getters return it unchanged. The
 * reported type is final, so subclasses cannot change it.
 */
package unnamed;

/**
 * Display item for a payment with account, payment id, bill id and amount; it reports Type04.
 */
public class BillPaymentRequest extends AbstractDisplayItem {

    private BankAccount account;

    private String billId;

    private String paymentId;

    /**
     * Boxed, so an amount that was never set reads back as null rather than zero.
     */
    private Long amount;

    public BankAccount getAccount() {
        return account;
    }

    public void setAccount(BankAccount account) {
        this.account = account;
    }

    public String getBillId() {
        return billId;
    }

    public void setBillId(String billId) {
        this.billId = billId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public Long getAmount() {
        return amount;
    }

    public void setAmount(Long amount) {
        this.amount = amount;
    }

    public final ServiceType getType() {
        return ServiceType.Type04;
    }
}
