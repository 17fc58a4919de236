package unnamed;

import java.util.Vector;

/**
 * Singleton controller for picking an account. It sends a record for the chosen account and keeps
 * the balance of the first line returned.
 */
public class StatementController extends BaseController implements ItemCommandHandler {

    private static StatementController instance;

    public Vector lines;

    public long balance;

    private StatementController() {
    }

    public static StatementController getInstance() {
        if (instance == null) {
            instance = new StatementController();
        }
        return instance;
    }

    /**
     * Only the cancel item reacts here; it returns to the main menu. Other item commands
     * are ignored.
     */
    public void onCommand(AppCommand c, Item item) {
        if (item.getCommand() == cancelItem) {
            app.getNavigator().setScreen(app.getMainMenu());
        }
    }

    public void onCommand(AppCommand c, SizeListener f) {
        if (c == confirmItem) {
            sendStatementRequest();
        } else {
            app.getNavigator().setScreen(app.getMainMenu());
        }
    }

    private void sendStatementRequest() {
        try {
            StatementRequest request = new StatementRequest();
            BankAccount account = new BankAccount();
            // The index must be stored before onEvent runs, because onEvent uses it to pick which
            // account to update.
            setSelectedIndex(app.getAccountChoice().getSelectedIndex());
            account.setValue(app.getAccountChoice().getString(getSelectedIndex()));
            request.setAccount(account);
            // The amount is 3 when the connection method is 0, and 10 for any other value.
            request.setLineCount(0 == app.getConfiguration().getConnectionMethod() ? 3L
                    : 10L);
            NetworkSession.getInstance().send(request, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }

    public void onEvent(String reply, ServiceType type) {
        try {
            Response r = (Response) NetworkSession.getInstance().fetch(reply, type);
            handleResult(r, false);
            // The cast comes after handleResult. A response that is not a StatementList throws here
            // and ends in the error message below.
            StatementList itemList = (StatementList) r;
            if (itemList != null && itemList.getItems() != null
                    && itemList.getItems().size() > 0) {
                // An empty or missing item list leaves the balance, the lines and the
                // accounts unchanged.
                balance = ((StatementLine) itemList.getItems().elementAt(0)).getBalance();
                lines = itemList.getItems();
                StatementResultTask task = new StatementResultTask(this);
                BankAccount account = (BankAccount) app
                        .getAccounts().elementAt(getSelectedIndex());
                account.setAmount(new Long(balance));
                app.getNavigator().invokeLater(task);
            }
        } catch (Exception ex) {
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }
}
