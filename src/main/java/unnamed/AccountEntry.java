package unnamed;

/**
 * Display item for an account with a title and a second name. OsRecordHandler reads it and expects
 * the account to be set.
 */
public class AccountEntry extends AbstractDisplayItem {

  private BankAccount account;

  private String name2;

  private String title;

  public String getName2() {
    return name2;
  }

  public void setName2(String name2) {
    this.name2 = name2;
  }

  public BankAccount getAccount() {
    return account;
  }

  public void setAccount(BankAccount account) {
    this.account = account;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Type02, the same type that OsRecordHandler sends.
   */
  public final ServiceType getType() {
    return ServiceType.Type02;
  }

}
