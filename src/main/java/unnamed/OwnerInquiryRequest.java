package unnamed;

public class OwnerInquiryRequest extends AbstractDisplayItem {

    private String accountNumber;

    /** @return The account number. */
    public String getAccountNumber() {
        return accountNumber;
    }

    /**
     * Sets the account number.
     * 
     * @param accountNumber The account number to set.
     */
    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Final, so subclasses always report Type01.
     */
    public final ServiceType getType() {
        return ServiceType.Type01;
    }
}
