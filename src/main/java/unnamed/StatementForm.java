/*
 * Builds a form holding only the shared, starred account choice, plus the controller's confirm and
 * back commands, with the controller as listener.
 */
package unnamed;

public class StatementForm extends FormBase {
    public StatementForm(final StatementController controller) {
        super("صورتحساب", StyleSheet.FORM_STYLE);

        Item accountNoItem = AppState.getInstance().getAccountChoice();
        accountNoItem.setLabelText("شماره حساب * ");

        append(accountNoItem, StyleSheet.LABEL_STYLE);

        addCommand(controller.confirmItem);
        addCommand(controller.backItem);

        setListener(controller);
    }
}
