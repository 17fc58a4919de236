package unnamed;

public class TransferForm2 extends BaseController
{
  private static TransferForm2 instance;
  public TextField codeField;
  public TextField amountField;
  public TextField confirmField;
  public AppCommand submitButton = new AppCommand("تایید", 2, 1);
  
  private TransferForm2() {}
  
  /**
   * One shared form is created on the first call and reused afterwards.
   */
  public static TransferForm2 getInstance()
  {
    if (instance == null) {
      instance = new TransferForm2();
    }
    return instance;
  }
  
  /**
   * confirmItem validates the first page, submitButton checks confirmField and sends, cancelItem
   * returns to the previous screen, and anything else shows the main menu.
   */
  public void onCommand(AppCommand paramCommand, SizeListener paramCommandListener)
  {
    if (paramCommand == super.confirmItem) {
      validateAndContinue();
    } else if (paramCommand == cancelItem) {
      super.app.getNavigator().show(super.app.getUserSession().getInsuranceForm());
    } else if (paramCommand == submitButton) {
      showMissingFieldError();
    } else {
      super.app.getNavigator().show(super.app.getUserSession());
    }
  }
  
  private void openHome()
  {
    try
    {
      // The amount text goes through Long.parseLong; any exception here, including one from a
      // non-numeric amount, ends in the generic error message.
      InsurancePaymentRequest localTimedEntry = new InsurancePaymentRequest();
      localTimedEntry.setAmount(Long.parseLong(amountField.getRawText()));
      localTimedEntry.setPaymentId(codeField.getText());
      PaymentEntry localPaymentEntry = new PaymentEntry();
      // The selected index is refreshed from the shared choice before it is used to look up the
      // account string.
      setSelectedIndex(super.app.getCallback().getSelectedIndex());
      localPaymentEntry.setValue(super.app.getCallback().getString(getSelectedIndex()));
      localTimedEntry.setAccount(localPaymentEntry);
      NetworkSession.getInstance().send(localTimedEntry, confirmField.getText());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      showErrorMessage("خطای سیستمی رخ داده است");
    }
  }
  
  private void showMissingFieldError()
  {
    // confirmField is assigned in ConfirmScreen, so that screen must have been built before this
    // point is reached.
    if (StringUtils.isEmpty(confirmField.getText())) {
      confirmField.setError("این فیلد الزامی است");
    } else {
      openHome();
    }
  }
  
  private void validateAndContinue()
  {
    // If either field is blank, both fields get the required-field error.
    if ((StringUtils.isEmpty(codeField.getText())) || (StringUtils.isEmpty(amountField.getText())))
    {
      codeField.setError("این فیلد الزامی است");
      amountField.setError("این فیلد الزامی است");
    }
    else
    {
      openConfirmation();
    }
  }
  
  private void openConfirmation()
  {
    ConfirmScreen localConfirmScreen = new ConfirmScreen(this);
    super.app.getNavigator().show(localConfirmScreen);
  }
  
  public void onEvent(String paramString, ServiceType paramPaymentType)
  {
    try
    {
      // handleResult sees the response before the cast; a response that is not a DatedReferenceRecord
      // ends in the generic error message, like any other failure.
      Response localResponse = (Response)NetworkSession.getInstance().fetch(paramString, paramPaymentType);
      handleResult(localResponse, true);
      DatedReferenceRecord localDatedAmountRecord = (DatedReferenceRecord)localResponse;
      // The pending entry at the selected index is updated only when an amount came back.
      if (localDatedAmountRecord.getAmount() != null) {
        ((PaymentEntry)super.app.getPendingResults().elementAt(getSelectedIndex())).setAmount(localDatedAmountRecord.getAmount());
      }
    }
    catch (Exception localException)
    {
      showErrorMessage("خطای سیستمی رخ داده است");
    }
  }
}
