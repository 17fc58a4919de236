package unnamed;

/**
 * Holder for payment, status, mode, date and version. Only date, payment and status can be
 * read back.
 */
public class ChequeInfo {

  private ChequePayment payment;

  private PaymentStatus status;

  private ChequeMode mode;

  private String date;

  private String version;

  public String getDate() {
    return date;
  }

  public ChequePayment getPayment() {
    return payment;
  }

  public void setPayment(ChequePayment payment) {
    this.payment = payment;
  }

  public PaymentStatus getStatus() {
    return status;
  }

  public void setStatus(PaymentStatus status) {
    this.status = status;
  }

  public void setMode(ChequeMode mode) {
    this.mode = mode;
  }

  public void setDate(String date) {
    this.date = date;
  }

  public void setVersion(String version) {
    this.version = version;
  }
}
