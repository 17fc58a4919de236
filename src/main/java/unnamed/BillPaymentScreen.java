package unnamed;

public class BillPaymentScreen extends FormBase
{
    public BillPaymentScreen(PaymentForm paymentForm)
    {
        super("پرداخت قبض", StyleSheet.SCREEN_STYLE);
        Item radioButtonGroup = AppState.getInstance().getCallback();

        // This changes the label of the shared AppState choice item, which other screens such as
        // ConfirmScreen also read.
        radioButtonGroup.setLabel("شماره حساب * ");
        addItem(radioButtonGroup, StyleSheet.CHOICE_LAYOUT);

        // Both fields are recreated on each construction, replacing whatever the form held before.
        paymentForm.billIdField = new TextField("شناسه قبض", null, 13, 2, true, paymentForm.confirmItem);
        addItem(paymentForm.billIdField, StyleSheet.FIELD_LAYOUT);
        paymentForm.paymentIdField = new TextField("شناسه پرداخت", null, 18, 2, true, paymentForm.confirmItem);
        addItem(paymentForm.paymentIdField, StyleSheet.FIELD_LAYOUT);

        addCommand(paymentForm.confirmItem);
        addCommand(paymentForm.backItem);
        setListener(paymentForm);
    }
}
