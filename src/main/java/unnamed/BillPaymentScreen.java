/*
 * Builds the bill-payment form: the account choice from AppState, relabelled, plus bill-ID and
 * payment-ID text fields. Both fields are stored on the controller so it can read them later, and
 * the controller handles the confirm and back commands.
 */
package unnamed;

public class BillPaymentScreen extends FormBase
{
    public BillPaymentScreen(BillPaymentController controller)
    {
        super("پرداخت قبض", StyleSheet.SCREEN_STYLE);
        Item accountChoice = AppState.getInstance().getAccountChoice();

        accountChoice.setLabel("شماره حساب * ");
        addItem(accountChoice, StyleSheet.CHOICE_LAYOUT);

        controller.billIdField = new TextField("شناسه قبض", null, 13, 2, true, controller.confirmItem);
        addItem(controller.billIdField, StyleSheet.FIELD_LAYOUT);
        controller.paymentIdField = new TextField("شناسه پرداخت", null, 18, 2, true, controller.confirmItem);
        addItem(controller.paymentIdField, StyleSheet.FIELD_LAYOUT);

        addCommand(controller.confirmItem);
        addCommand(controller.backItem);
        setListener(controller);
    }
}
