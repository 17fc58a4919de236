package unnamed;

import java.util.Vector;

/**
 * Singleton controller for picking an account. It sends a record for the chosen account and keeps
 * the id of the first item returned.
 */
public class AccountSelectState extends BaseController implements CommandListener2 {

    private static AccountSelectState instance;

    public Vector accounts;

    public long selectedId;

    private AccountSelectState() {
    }

    public static AccountSelectState getInstance() {
        if (instance == null) {
            instance = new AccountSelectState();
        }
        return instance;
    }

    /**
     * Only the cancel item reacts here; it returns to the main menu. Other item commands
     * are ignored.
     */
    public void onCommand(AppCommand c, Item i) {
        if (i.getCommand() == cancelItem) {
            app.getNavigator().setScreen(app.getUserSession());
        }
    }

    public void onCommand(AppCommand c, SizeListener f) {
        if (c == confirmItem) {
            openHome();
        } else {
            app.getNavigator().setScreen(app.getUserSession());
        }
    }

    private void openHome() {
        try {
            StatementRequest tr = new StatementRequest();
            PaymentEntry ac = new PaymentEntry();
            // The index must be stored before onEvent runs, because onEvent uses it to pick which
            // pending result to update.
            setSelectedIndex(app.getCallback().getSelectedIndex());
            ac.setValue(app.getCallback().getString(getSelectedIndex()));
            tr.setAccount(ac);
            // The amount is 3 when the connection method is 0, and 10 for any other value.
            tr.setLineCount(0 == app.getConfiguration().getConnectionMethod() ? 3L
                    : 10L);
            NetworkSession.getInstance().send(tr, null);
        } catch (Exception ex) {
            ex.printStackTrace();
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }

    public void onEvent(String results, ServiceType type) {
        try {
            Response r = (Response) NetworkSession.getInstance().fetch(results, type);
            handleResult(r, false);
            // The cast comes after handleResult. A response that is not a StatementList throws here
            // and ends in the error message below.
            StatementList itemList = (StatementList) r;
            if (itemList != null && itemList.getItems() != null
                    && itemList.getItems().size() > 0) {
                // An empty or missing item list leaves selectedId, accounts and the pending
                // results unchanged.
                selectedId = ((ListItem) itemList.getItems().elementAt(0)).getId();
                accounts = itemList.getItems();
                UpdateTask ut = new UpdateTask(this);
                PaymentEntry ac = (PaymentEntry) app
                        .getPendingResults().elementAt(getSelectedIndex());
                ac.setAmount(new Long(selectedId));
                app.getNavigator().invokeLater(ut);
            }
        } catch (Exception ex) {
            showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
        }
    }
}
