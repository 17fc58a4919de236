package unnamed;

public class ConfirmScreen extends FormBase
{
    /**
     * Summarizes the values entered on the first form and adds the field that is checked on
     * submit.
     */
    public ConfirmScreen(TransferForm2 paramEstelamController)
    {
        super("جزییات حق بیمه کارفرما", StyleSheet.SCREEN_STYLE);
        FilteredChoiceGroup radioButtonGroup = AppState.getInstance().getCallback();
        addItem(new TextItem(radioButtonGroup.getLabel(), radioButtonGroup.getText()), StyleSheet.LABEL_LAYOUT);
        addItem(new TextItem(paramEstelamController.codeField.getLabel(), paramEstelamController.codeField.getText()), StyleSheet.LABEL_LAYOUT);
        // The amount is shown through AmountFormatter with a unit suffix; the raw text stays in
        // amountField.
        addItem(new TextItem(paramEstelamController.amountField.getLabel(), AmountFormatter.format(paramEstelamController.amountField.getText()) + " ریال"), StyleSheet.LABEL_LAYOUT);
        // A new confirmField replaces the controller's previous one each time this screen is
        // built, so earlier input is dropped.
        paramEstelamController.confirmField = new TextField("رمز دوم", null, 18, 65536, true, paramEstelamController.submitButton);
        addItem(paramEstelamController.confirmField, StyleSheet.FIELD_LAYOUT);
        addCommand(paramEstelamController.submitButton);
        addCommand(paramEstelamController.cancelItem);
        setListener(paramEstelamController);
    }
}
