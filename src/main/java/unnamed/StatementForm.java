package unnamed;

public class StatementForm extends FormBase {
    public StatementForm(final AccountSelectState parent) {
        super("صورتحساب", StyleSheet.FORM_STYLE);

        // The account item is shared from AppState and relabelled for this form.
        Item accountNoItem = AppState.getInstance().getCallback();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, StyleSheet.LABEL_STYLE);

        addCommand(parent.confirmItem);
        addCommand(parent.backItem);

        setListener(parent);
    }
}
