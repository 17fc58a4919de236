package unnamed;

import javax.microedition.lcdui.Command;

public class InsurancePaymentController extends BaseController
{
  private static InsurancePaymentController instance;
  public TextField paymentIdField;
  public TextField amountField;
  public TextField secondPasswordField;
  public AppCommand submitButton = new AppCommand("تایید", Command.BACK, 1);
  
  private InsurancePaymentController() {}
  
  /**
   * One shared form is created on the first call and reused afterwards.
   */
  public static InsurancePaymentController getInstance()
  {
    if (instance == null) {
      instance = new InsurancePaymentController();
    }
    return instance;
  }
  
  /**
   * confirmItem validates the first page, submitButton checks secondPasswordField and sends,
   * cancelItem returns to the previous screen, and anything else shows the main menu.
   */
  public void onCommand(AppCommand c, SizeListener screen)
  {
    if (c == super.confirmItem) {
      validateAndContinue();
    } else if (c == cancelItem) {
      super.app.getNavigator().show(super.app.getMainMenu().getInsuranceForm());
    } else if (c == submitButton) {
      checkSecondPassword();
    } else {
      super.app.getNavigator().show(super.app.getMainMenu());
    }
  }
  
  private void sendPayment()
  {
    try
    {
      // The amount text goes through Long.parseLong; any exception here, including one from a
      // non-numeric amount, ends in the generic error message.
      InsurancePaymentRequest entry = new InsurancePaymentRequest();
      entry.setAmount(Long.parseLong(amountField.getRawText()));
      entry.setPaymentId(paymentIdField.getText());
      BankAccount account = new BankAccount();
      // The selected index is refreshed from the shared choice before it is used to look up the
      // account string.
      setSelectedIndex(super.app.getAccountChoice().getSelectedIndex());
      account.setValue(super.app.getAccountChoice().getString(getSelectedIndex()));
      entry.setAccount(account);
      NetworkSession.getInstance().send(entry, secondPasswordField.getText());
    }
    catch (Exception e)
    {
      e.printStackTrace();
      showErrorMessage("خطای سیستمی رخ داده است");
    }
  }
  
  private void checkSecondPassword()
  {
    // secondPasswordField is assigned in ConfirmScreen, so that screen must have been built before
    // this point is reached.
    if (StringUtils.isEmpty(secondPasswordField.getText())) {
      secondPasswordField.setError("این فیلد الزامی است");
    } else {
      sendPayment();
    }
  }
  
  private void validateAndContinue()
  {
    // If either field is blank, both fields get the required-field error.
    if ((StringUtils.isEmpty(paymentIdField.getText())) || (StringUtils.isEmpty(amountField.getText())))
    {
      paymentIdField.setError("این فیلد الزامی است");
      amountField.setError("این فیلد الزامی است");
    }
    else
    {
      openConfirmation();
    }
  }
  
  private void openConfirmation()
  {
    ConfirmScreen confirmation = new ConfirmScreen(this);
    super.app.getNavigator().show(confirmation);
  }
  
  public void onEvent(String reply, ServiceType type)
  {
    try
    {
      // handleResult sees the response before the cast; a response that is not a DatedReferenceRecord
      // ends in the generic error message, like any other failure.
      Response response = (Response)NetworkSession.getInstance().fetch(reply, type);
      handleResult(response, true);
      DatedReferenceRecord record = (DatedReferenceRecord)response;
      // The pending entry at the selected index is updated only when an amount came back.
      if (record.getAmount() != null) {
        ((BankAccount)super.app.getAccounts().elementAt(getSelectedIndex())).setAmount(record.getAmount());
      }
    }
    catch (Exception e)
    {
      showErrorMessage("خطای سیستمی رخ داده است");
    }
  }
}
