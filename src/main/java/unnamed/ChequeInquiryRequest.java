package unnamed;

/**
 * Display item for an account with a cheque number and its owner's name. ChequeInquiryRequestHandler reads it and expects
 * the account to be set.
 */
public class ChequeInquiryRequest extends AbstractDisplayItem {

  private BankAccount account;

  private String ownerName;

  private String chequeNumber;

  public String getOwnerName() {
    return ownerName;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public BankAccount getAccount() {
    return account;
  }

  public void setAccount(BankAccount account) {
    this.account = account;
  }

  public String getChequeNumber() {
    return chequeNumber;
  }

  public void setChequeNumber(String chequeNumber) {
    this.chequeNumber = chequeNumber;
  }

  /**
   * Type02, the same type that ChequeInquiryRequestHandler sends.
   */
  public final ServiceType getType() {
    return ServiceType.Type02;
  }

}
