package unnamed;

public class InsurancePaymentForm extends FormBase {
    public InsurancePaymentForm(final InsurancePaymentController parent) {
        super("پرداخت حق بیمه", DisplayHolder.FORM_STYLE);

        // The account item is shared from AppState and relabelled for this form.
        Item accountNoItem = AppState.getInstance().getAccountChoice();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, DisplayHolder.LABEL_STYLE);

        // Both fields are stored on parent, which also becomes the listener below, and both share
        // its confirm item.
        parent.codeField = new TextField("شناسه پرداخت", null, 17,
                2, true, ((BaseController) parent).confirmItem);
        append(parent.codeField, DisplayHolder.FIELD_STYLE);

        parent.amountField = new TextField("مبلغ", null, 18, 2,
                true, ((BaseController) parent).confirmItem);
        append(parent.amountField, DisplayHolder.FIELD_STYLE);

        add(((BaseController) parent).confirmItem);
        add(((BaseController) parent).backItem);

        setListener(parent);
    }
}
