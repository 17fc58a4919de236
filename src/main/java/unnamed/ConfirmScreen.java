package unnamed;

public class ConfirmScreen extends FormBase
{
    /**
     * Summarizes the values entered on the first form and adds the field that is checked on
     * submit.
     */
    public ConfirmScreen(InsurancePaymentController controller)
    {
        super("جزییات حق بیمه کارفرما", DisplayHolder.SCREEN_STYLE);
        FilteredChoiceGroup accountChoice = AppState.getInstance().getAccountChoice();
        addItem(new FormItem(accountChoice.getLabel(), accountChoice.getText()), DisplayHolder.LABEL_LAYOUT);
        addItem(new FormItem(controller.paymentIdField.getLabel(), controller.paymentIdField.getText()), DisplayHolder.LABEL_LAYOUT);
        // The amount is shown through AmountFormatter with a unit suffix; the raw text stays in
        // amountField.
        addItem(new FormItem(controller.amountField.getLabel(), AmountFormatter.format(controller.amountField.getText()) + " ریال"), DisplayHolder.LABEL_LAYOUT);
        // A new secondPasswordField replaces the controller's previous one each time this screen
        // is built, so earlier input is dropped.
        controller.secondPasswordField = new TextField("رمز دوم", null, 18, 65536, true, controller.submitButton);
        addItem(controller.secondPasswordField, DisplayHolder.FIELD_LAYOUT);
        addCommand(controller.submitButton);
        addCommand(controller.cancelItem);
        setListener(controller);
    }
}
