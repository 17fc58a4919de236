/*
 * Builds an input form from the shared account choice taken from AppState, a payment id field and
 * an amount field, then adds the controller's confirm and back commands and makes the controller
 * its listener.
 */
package unnamed;

public class InsurancePaymentForm extends FormBase {
    public InsurancePaymentForm(final InsurancePaymentController controller) {
        super("پرداخت حق بیمه", StyleSheet.FORM_STYLE);

        // The account choice gets a starred label and the label style, while both text fields use
        // the field style.
        Item accountNoItem = AppState.getInstance().getAccountChoice();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, StyleSheet.LABEL_STYLE);

        // Both fields are stored on controller, which also becomes the listener below, and both
        // share its confirm item.
        controller.paymentIdField = new TextField("شناسه پرداخت", null, 17,
                2, true, controller.confirmItem);
        append(controller.paymentIdField, StyleSheet.FIELD_STYLE);

        controller.amountField = new TextField("مبلغ", null, 18, 2,
                true, controller.confirmItem);
        append(controller.amountField, StyleSheet.FIELD_STYLE);

        addCommand(controller.confirmItem);
        addCommand(controller.backItem);

        setListener(controller);
    }
}
