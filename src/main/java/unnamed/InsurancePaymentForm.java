package unnamed;

public class InsurancePaymentForm extends FormBase {
    public InsurancePaymentForm(final InsurancePaymentController controller) {
        super("پرداخت حق بیمه", DisplayHolder.FORM_STYLE);

        // The account item is shared from AppState and relabelled for this form.
        Item accountNoItem = AppState.getInstance().getAccountChoice();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, DisplayHolder.LABEL_STYLE);

        // Both fields are stored on controller, which also becomes the listener below, and both
        // share its confirm item.
        controller.paymentIdField = new TextField("شناسه پرداخت", null, 17,
                2, true, controller.confirmItem);
        append(controller.paymentIdField, DisplayHolder.FIELD_STYLE);

        controller.amountField = new TextField("مبلغ", null, 18, 2,
                true, controller.confirmItem);
        append(controller.amountField, DisplayHolder.FIELD_STYLE);

        add(controller.confirmItem);
        add(controller.backItem);

        setListener(controller);
    }
}
