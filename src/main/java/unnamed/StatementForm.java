package unnamed;

public class StatementForm extends FormBase {
    public StatementForm(final StatementController controller) {
        super("صورتحساب", DisplayHolder.FORM_STYLE);

        // The account item is shared from AppState and relabelled for this form.
        Item accountNoItem = AppState.getInstance().getAccountChoice();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, DisplayHolder.LABEL_STYLE);

        add(controller.confirmItem);
        add(controller.backItem);

        setListener(controller);
    }
}
