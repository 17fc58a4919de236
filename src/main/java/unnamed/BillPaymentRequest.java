package unnamed;

/**
 * Display item for a payment with account, title, third name and amount; it reports Type04.
 */
public class BillPaymentRequest extends AbstractDisplayItem {

    private PaymentEntry account;

    private String name3;

    private String title;

    /**
     * Boxed, so it stays null until set.
     */
    private Long amount;

    public PaymentEntry getAccount() {
        return account;
    }

    public void setAccount(PaymentEntry account) {
        this.account = account;
    }

    public String getName3() {
        return name3;
    }

    public void setName3(String name3) {
        this.name3 = name3;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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
