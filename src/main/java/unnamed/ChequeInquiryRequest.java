package unnamed;

/**
 * Display item for an account with a title and a second name. ChequeInquiryRequestHandler reads it and expects
 * the account to be set.
 */
public class ChequeInquiryRequest extends AbstractDisplayItem {

  private PaymentEntry account;

  private String name2;

  private String title;

  public String getName2() {
    return name2;
  }

  public void setName2(String name2) {
    this.name2 = name2;
  }

  public PaymentEntry getAccount() {
    return account;
  }

  public void setAccount(PaymentEntry account) {
    this.account = account;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Type02, the same type that ChequeInquiryRequestHandler sends.
   */
  public final ServiceType getType() {
    return ServiceType.Type02;
  }

}
