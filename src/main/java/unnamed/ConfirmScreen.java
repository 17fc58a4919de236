package unnamed;

public class ConfirmScreen extends FormBase
{
    /**
     * Summarizes the values entered on the first form and adds the field that is checked on
     * submit.
     */
    public ConfirmScreen(InsurancePaymentController paramEstelamController)
    {
        super("جزییات حق بیمه کارفرما", DisplayHolder.SCREEN_STYLE);
        FilteredChoiceGroup radioButtonGroup = AppState.getInstance().getAccountChoice();
        addItem(new FormItem(radioButtonGroup.getLabel(), radioButtonGroup.getText()), DisplayHolder.LABEL_LAYOUT);
        addItem(new FormItem(paramEstelamController.codeField.getLabel(), paramEstelamController.codeField.getText()), DisplayHolder.LABEL_LAYOUT);
        // The amount is shown through AmountFormatter with a unit suffix; the raw text stays in
        // amountField.
        addItem(new FormItem(paramEstelamController.amountField.getLabel(), AmountFormatter.format(paramEstelamController.amountField.getText()) + " ریال"), DisplayHolder.LABEL_LAYOUT);
        // A new confirmField replaces the controller's previous one each time this screen is
        // built, so earlier input is dropped.
        paramEstelamController.confirmField = new TextField("رمز دوم", null, 18, 65536, true, paramEstelamController.submitButton);
        addItem(paramEstelamController.confirmField, DisplayHolder.FIELD_LAYOUT);
        addCommand(paramEstelamController.submitButton);
        addCommand(paramEstelamController.cancelItem);
        setListener(paramEstelamController);
    }
}
