package unnamed;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

/**
 * Singleton controller for the main menu after login. Each option builds its form and shows it.
 */
public class MainMenuController extends BaseController {

    private static MainMenuController instance;

    private MainMenuController() {
    }

    public static MainMenuController getInstance() {
        if (instance == null) {
            instance = new MainMenuController();
        }
        return instance;

    }

    public void onCommand(AppCommand c, SizeListener f) {

        // Option indexes 0 to 11 map to the screens below; any other index does nothing.
        if (c == BaseMenu.SELECT) {
            switch (app.getUserSession().getSelectedOption()) {
                case 0:
                    // The account list is refilled before it is shown, so it reflects the current
                    // data.
                    app.getUserSession().getAccountListForm()
                            .fillList();
                    app.getNavigator().setScreen(
                            app.getUserSession().getAccountListForm());
                    break;
                case 1:
                    openScreenOne();
                    break;
                case 2:
                    openScreenTwo();
                    break;
                case 3:
                    openScreenThree();
                    break;
                case 4:
                    openScreenFour();
                    break;
                case 5:
                    openScreenFive();
                    break;
                case 6:
                    openScreenSix();
                    break;
                case 7:
                    openScreenSeven();
                    break;
                case 8:
                    openScreenEight();
                    break;
                case 9:
                    openScreenNine();
                    break;
                case 10:
                    openScreenTen();
                    break;
                case 11: // خروج
                    // Index 11 hands the exit command to the base controller.
                    super.onCommand(exitItem, f);
                    break;
            }
        } else if (c == backItem) {
            app.getNavigator().setScreen(app.getLoginInfo());
        } else {
            super.onCommand(c, f);
        }
    }

    public void onEvent(String results, ServiceType type) {
        try {
            // A MainMenu session is set first; loadUserAccount then keeps the reply's accounts on
            // success.
            app.setUserSession(new MainMenu(this));
            loadUserAccount(results);
            // Any locale other than "j102" shows this notice, after the screen chosen by
            // loadUserAccount.
            if (!app.getLocale().equals("j102"))
                showInfo("\u0646\u0633\u062e\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0648\u0628\u0627\u064a\u0644 \u0628\u0627\u0646\u06a9 \u0634\u0645\u0627 \u0646\u064a\u0627\u0632 \u0628\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u062f\u0627\u0631\u062f."
                        + "\u0644\u0637\u0641\u0627 \u0628\u0627 \u0645\u0631\u0627\u062c\u0639\u0647 \u0628\u0647 \u0633\u0627\u064a\u062a \u0646\u0645\u0648\u0646\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u064a\u062f\u062a\u0631 \u0631\u0627 \u062f\u0631\u064a\u0627\u0641\u062a \u06a9\u0646\u064a\u062f.");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadUserAccount(String results) {
        try {
            LoginResponse uas = NetworkSession.getInstance()
                    .parseResult(results);
            // A foreign result goes to the generic handler, and no screen changes here.
            if (isForeignResult(uas))
                handleResult(uas, false);
            else {

                app.setPendingResults(uas.getAccounts());
                // The account choice list is built before the account list form. Its index i
                // matches pending result i.
                openHome();
                app
                        .getUserSession()
                        .setAccountListForm(
                                new AccountListForm(AccountListController.getInstance()));
                // A first-login flag of 0 leads to the password screen; otherwise the main
                // menu is shown.
                if (app.getConfiguration()
                        .getFirstLogin() == 0)
                    openScreenSix();
                else if (app.getUserSession()
                        .getAccountListForm() != null)
                    app.getNavigator().setScreen(
                            app
                                    .getUserSession());

            }
        } catch (AccountException e) {
            // Each failure kind has its own message. Anything not matched by the first two gets
            // the last one.
            showErrorMessage(
                    "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
        } catch (CardException e) {
            showOperationMessage(
                    "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0628\u0627 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 "
                            + "\u0628\u0627 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062c\u0627\u0631\u06cc \u0644\u0637\u0641\u0627\u064b \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0645\u0631\u0627\u0647 \u0628\u0627\u0646\u0643 \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u0635\u0628 \u0646\u0645\u0627\u064a\u064a\u062f.");
        } catch(Exception e) {
            showOperationMessage("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
        }
    }

    private void openHome() {
        // The list is built only once; later calls keep it even if the pending results change.
        if (app.getCallback() == null) {
            // Without pending results, no list is created.
            if (app.getPendingResults() == null)
                return;
            app
                    .setCallback(new FilteredChoiceGroup(
                            "\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 * ", "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                            List.IMPLICIT));
            // Entries are appended in pending-result order. StatementController relies on this when
            // it looks up a pending result by the selected index.
            for (int i = 0; i < app.getPendingResults().size(); i++) {
                BankAccount pe = (BankAccount) app.getPendingResults()
                        .elementAt(i);
                app.getCallback().append2(pe.getValue(),
                        (Image) null);
            }
            // A single account is preselected.
            if (app.getPendingResults().size() == 1)
                app.getCallback().setSelected(0, true);
        }
    }

    /**
     * Each open method makes a new form with its controller, so input left on an earlier instance
     * is lost.
     */
    private void openScreenTwo() {
        app.getUserSession().setTransferForm(
                new TransferForm(TransferController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getTransferForm());
    }

    private void openScreenEight() {
        app.getUserSession().setExitForm(
                new UserNameForm(UserNameController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getExitForm());
    }

    private void openScreenThree() {
        app.getUserSession().setBillForm(
                new BillPaymentScreen(BillPaymentController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getBillForm());
    }

    private void openScreenFour() {
        app.getUserSession().setInsuranceForm(
                new InsurancePaymentForm(InsurancePaymentController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession()
                        .getInsuranceForm());
    }

    private void openScreenFive() {
        app.getUserSession().setCheckStatusForm(
                new CheckStatusForm(CheckStatusController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession()
                        .getCheckStatusForm());
    }

    private void openScreenOne() {
        // The statement form uses StatementController, which reads the choice list built in
        // openHome.
        app.getUserSession().setStatementForm(
                new StatementForm(StatementController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getStatementForm());
    }

    private void openScreenSix() {
        // Screens six and seven share PasswordController as their controller.
        app.getUserSession().setPasswordForm(
                new PasswordForm(PasswordController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession()
                        .getPasswordForm());
    }

    private void openScreenSeven() {
        app.getUserSession().setSettingsForm(
                new ChangePasswordForm(PasswordController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getSettingsForm());
    }

    private void openScreenTen() {
        app.getUserSession().setLogForm(
                new SettingsScreen(SettingsController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession().getLogForm());

    }

    private void openScreenNine() {
        app.getUserSession().setNicknameForm(
                new StatusListScreen(TrackingController.getInstance()));
        app.getNavigator().setScreen(
                app.getUserSession()
                        .getNicknameForm());
    }
}
