package unnamed;

/**
 * Holder for session, handler, profile, name and version. Only name, session and handler can be
 * read back.
 */
public class ChequeInfo {

  private ChequePayment session;

  private PaymentStatus handler;

  private CipherMode profile;

  private String name;

  private String version;

  public String getName() {
    return name;
  }

  public ChequePayment getSession() {
    return session;
  }

  public void setSession(ChequePayment session) {
    this.session = session;
  }

  public PaymentStatus getHandler() {
    return handler;
  }

  public void setHandler(PaymentStatus handler) {
    this.handler = handler;
  }

  public void setProfile(CipherMode profile) {
    this.profile = profile;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
