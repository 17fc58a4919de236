/*
 * Builds a read-only summary of the insurance payment from the controller's earlier fields:
 * account, payment ID, and the amount formatted with a currency suffix. It then adds a
 * second-password field and submit and cancel commands, all handled by the controller.
 */
package unnamed;

public class ConfirmScreen extends FormBase
{
    public ConfirmScreen(InsurancePaymentController controller)
    {
        super("جزییات حق بیمه کارفرما", StyleSheet.SCREEN_STYLE);
        FilteredChoiceGroup accountChoice = AppState.getInstance().getAccountChoice();
        addItem(new TextItem(accountChoice.getLabel(), accountChoice.getText()), StyleSheet.LABEL_LAYOUT);
        addItem(new TextItem(controller.paymentIdField.getLabel(), controller.paymentIdField.getText()), StyleSheet.LABEL_LAYOUT);
        // Only the displayed amount goes through AmountFormatter. sendPayment later parses the
        // field's raw text.
        addItem(new TextItem(controller.amountField.getLabel(), AmountFormatter.format(controller.amountField.getText()) + " ریال"), StyleSheet.LABEL_LAYOUT);
        // A new secondPasswordField replaces the controller's previous one each time this screen
        // is built, so earlier input is dropped.
        controller.secondPasswordField = new TextField("رمز دوم", null, 18, 65536, true, controller.submitButton);
        addItem(controller.secondPasswordField, StyleSheet.FIELD_LAYOUT);
        addCommand(controller.submitButton);
        addCommand(controller.cancelItem);
        setListener(controller);
    }
}
