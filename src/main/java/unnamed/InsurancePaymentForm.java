package unnamed;

public class InsurancePaymentForm extends FormBase {
    public InsurancePaymentForm(final TransferForm2 parent) {
        super("پرداخت حق بیمه", StyleSheet.FORM_STYLE);

        // The account item is shared from AppState and relabelled for this form.
        Item accountNoItem = AppState.getInstance().getCallback();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, StyleSheet.LABEL_STYLE);

        // Both fields are stored on parent, which also becomes the listener below, and both share
        // its confirm item.
        parent.codeField = new TextField("شناسه پرداخت", null, 17,
                2, true, ((BaseController) parent).confirmItem);
        append(parent.codeField, StyleSheet.FIELD_STYLE);

        parent.amountField = new TextField("مبلغ", null, 18, 2,
                true, ((BaseController) parent).confirmItem);
        append(parent.amountField, StyleSheet.FIELD_STYLE);

        addCommand(((BaseController) parent).confirmItem);
        addCommand(((BaseController) parent).backItem);

        setListener(parent);
    }
}
