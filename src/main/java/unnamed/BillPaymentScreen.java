package unnamed;

public class BillPaymentScreen extends FormBase
{
    public BillPaymentScreen(BillPaymentController paymentForm)
    {
        super("پرداخت قبض", DisplayHolder.SCREEN_STYLE);
        Item radioButtonGroup = AppState.getInstance().getAccountChoice();

        // This changes the label of the shared AppState choice item, which other screens such as
        // ConfirmScreen also read.
        radioButtonGroup.setLabel("شماره حساب * ");
        addItem(radioButtonGroup, DisplayHolder.CHOICE_LAYOUT);

        // Both fields are recreated on each construction, replacing whatever the form held before.
        paymentForm.billIdField = new TextField("شناسه قبض", null, 13, 2, true, paymentForm.confirmItem);
        addItem(paymentForm.billIdField, DisplayHolder.FIELD_LAYOUT);
        paymentForm.paymentIdField = new TextField("شناسه پرداخت", null, 18, 2, true, paymentForm.confirmItem);
        addItem(paymentForm.paymentIdField, DisplayHolder.FIELD_LAYOUT);

        addCommand(paymentForm.confirmItem);
        addCommand(paymentForm.backItem);
        setListener(paymentForm);
    }
}
