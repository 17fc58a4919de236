/*
 * Drives the main menu: a login reply sets up the session and account list, and menu selections
 * open feature screens. Each feature screen is created anew with its controller's singleton,
 * stored on the main menu and then shown through the navigator, so a revisit starts from a new
 * form. State is shared through the app object, and buildAccountChoice must run after the accounts
 * are stored because it reads them from there.
 */
package unnamed;

import javax.microedition.lcdui.List;

public class MainMenuController extends BaseController {

    /**
     * Created lazily by getInstance and reused for every later call.
     */
    private static MainMenuController instance;

    private MainMenuController() {
    }

    public static MainMenuController getInstance() {
        if (instance == null) {
            instance = new MainMenuController();
        }
        return instance;

    }

    /**
     * SELECT commands are routed by the selected index 0 to 11; any other index does nothing.
     */
    public void onCommand(AppCommand c, SizeListener f) {

        // Commands are matched by identity, not by equals.
        if (c == ListScreen.SELECT) {
            switch (app.getMainMenu().getSelectedOption()) {
                case 0:
                    // Refilled every time index 0 is picked, before the form is shown.
                    app.getMainMenu().getAccountListForm()
                            .fillList();
                    app.getNavigator().setScreen(
                            app.getMainMenu().getAccountListForm());
                    break;
                case 1:
                    openStatement();
                    break;
                case 2:
                    openTransfer();
                    break;
                case 3:
                    openBillPayment();
                    break;
                case 4:
                    openInsurancePayment();
                    break;
                case 5:
                    openCheckStatus();
                    break;
                case 6:
                    openFirstPassword();
                    break;
                case 7:
                    openSecondPassword();
                    break;
                case 8:
                    openUserName();
                    break;
                case 9:
                    openTracking();
                    break;
                case 10:
                    openSettings();
                    break;
                case 11: // خروج
                    // Exit passes exitItem to the base handler instead of the SELECT command.
                    super.onCommand(exitItem, f);
                    break;
            }
        } else if (c == backItem) {
            // Back leaves the menu for the login form.
            app.getNavigator().setScreen(app.getLoginForm());
        } else {
            // Any other command goes to the base handler unchanged.
            super.onCommand(c, f);
        }
    }

    /**
     * Handles the login reply; nothing escapes, because every exception is printed and dropped.
     */
    public void onEvent(String reply, ServiceType type) {
        try {
            // A MainMenu session is set first; loadUserAccount then keeps the reply's accounts on
            // success.
            app.setMainMenu(new MainMenu(this));
            loadUserAccount(reply);
            // Any latest version other than "j102" shows this notice, after the screen chosen by
            // loadUserAccount.
            if (!app.getLatestVersion().equals("j102"))
                showInfo("\u0646\u0633\u062e\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631 \u0645\u0648\u0628\u0627\u064a\u0644 \u0628\u0627\u0646\u06a9 \u0634\u0645\u0627 \u0646\u064a\u0627\u0632 \u0628\u0647 \u0628\u0631\u0648\u0632\u0631\u0633\u0627\u0646\u064a \u062f\u0627\u0631\u062f."
                        + "\u0644\u0637\u0641\u0627 \u0628\u0627 \u0645\u0631\u0627\u062c\u0639\u0647 \u0628\u0647 \u0633\u0627\u064a\u062a \u0646\u0645\u0648\u0646\u0647 \u0646\u0633\u062e\u0647 \u062c\u062f\u064a\u062f\u062a\u0631 \u0631\u0627 \u062f\u0631\u064a\u0627\u0641\u062a \u06a9\u0646\u064a\u062f.");
        } catch (Exception e) {
            // A null latest version also ends here, through the equals call above.
            e.printStackTrace();
        }
    }

    /**
     * Each failure picks its own message: AccountException, then CardException, then any other
     * exception.
     */
    private void loadUserAccount(String reply) {
        try {
            LoginResponse login = NetworkSession.getInstance()
                    .parseResult(reply);
            // A failed result goes to the generic handler, and no screen changes here.
            if (isFailure(login))
                handleResult(login, false);
            else {

                // Stored first, since buildAccountChoice reads the accounts back from the app.
                app.setAccounts(login.getAccounts());
                // The account choice list is built before the account list form. Its index i
                // matches account i.
                buildAccountChoice();
                // A new account list form replaces any earlier one on each successful login.
                app
                        .getMainMenu()
                        .setAccountListForm(
                                new AccountListForm(AccountListController.getInstance()));
                // A first-login flag of 0 leads to the password screen; otherwise the main
                // menu is shown.
                if (app.getConfiguration()
                        .getFirstLogin() == 0)
                    openFirstPassword();
                else if (app.getMainMenu()
                        .getAccountListForm() != null)
                    app.getNavigator().setScreen(
                            app
                                    .getMainMenu());

            }
        } catch (AccountException e) {
            showErrorMessage(
                    "\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
        } catch (CardException e) {
            showOperationMessage(
                    "\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u06af\u0648\u0634\u06cc \u0628\u0627 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062f\u06cc\u06af\u0631\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a \u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0627\u0631 "
                            + "\u0628\u0627 \u0633\u06cc\u0645 \u06a9\u0627\u0631\u062a \u062c\u0627\u0631\u06cc \u0644\u0637\u0641\u0627\u064b \u0628\u0631\u0646\u0627\u0645\u0647 \u0647\u0645\u0631\u0627\u0647 \u0628\u0627\u0646\u0643 \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0646\u0635\u0628 \u0646\u0645\u0627\u064a\u064a\u062f.");
        } catch(Exception e) {
            // Any other exception in this method, including one raised while building forms or
            // choosing a screen, ends here.
            showOperationMessage("\u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f");
        }
    }

    /**
     * Fills the shared account choice from the app's accounts; an empty account vector still
     * yields an empty list.
     */
    private void buildAccountChoice() {
        // The list is built only once; later calls keep it even if the accounts change.
        if (app.getAccountChoice() == null) {
            // Without accounts, no list is created.
            if (app.getAccounts() == null)
                return;
            app
                    .setAccountChoice(new FilteredChoiceGroup(
                            "\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 * ", "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
                            List.IMPLICIT));
            // Entries are appended in pending-result order. StatementController relies on this when
            // it looks up an account by the selected index.
            for (int i = 0; i < app.getAccounts().size(); i++) {
                // The cast requires every stored account to be a BankAccount.
                BankAccount account = (BankAccount) app.getAccounts()
                        .elementAt(i);
                // Each entry shows the account's value and has no image.
                app.getAccountChoice().append(account.getValue(),
                        null);
            }
            // With exactly one account it is preselected, so the choice starts with a selection.
            if (app.getAccounts().size() == 1)
                app.getAccountChoice().setSelected(0, true);
        }
    }

    /**
     * Reached from index 2; the form is stored before it is shown, so getTransferForm returns the
     * screen on display.
     */
    private void openTransfer() {
        app.getMainMenu().setTransferForm(
                new TransferForm(TransferController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getTransferForm());
    }

    /**
     * Index 8; the new form replaces whatever user name form the menu held before.
     */
    private void openUserName() {
        app.getMainMenu().setUserNameForm(
                new UserNameForm(UserNameController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getUserNameForm());
    }

    /**
     * Index 3; bill payment uses BillPaymentScreen, stored as the menu's bill form.
     */
    private void openBillPayment() {
        app.getMainMenu().setBillForm(
                new BillPaymentScreen(BillPaymentController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getBillForm());
    }

    /**
     * Index 4, with the same store-then-show order as the other screens.
     */
    private void openInsurancePayment() {
        app.getMainMenu().setInsuranceForm(
                new InsurancePaymentForm(InsurancePaymentController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu()
                        .getInsuranceForm());
    }

    /**
     * Index 5; the status form is rebuilt on every selection, dropping any earlier input.
     */
    private void openCheckStatus() {
        app.getMainMenu().setCheckStatusForm(
                new CheckStatusForm(CheckStatusController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu()
                        .getCheckStatusForm());
    }

    /**
     * Reached from index 1.
     */
    private void openStatement() {
        // The statement form uses StatementController, which reads the choice list built in
        // buildAccountChoice.
        app.getMainMenu().setStatementForm(
                new StatementForm(StatementController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getStatementForm());
    }

    /**
     * Reached from index 6 and from loadUserAccount when the first-login flag is 0.
     */
    private void openFirstPassword() {
        // The first- and second-password screens share PasswordController as their controller.
        app.getMainMenu().setPasswordForm(
                new PasswordForm(PasswordController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu()
                        .getPasswordForm());
    }

    /**
     * Index 7; stored in a slot separate from the first-password form.
     */
    private void openSecondPassword() {
        app.getMainMenu().setSecondPasswordForm(
                new ChangePasswordForm(PasswordController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getSecondPasswordForm());
    }

    /**
     * Index 10; settings open in a new SettingsScreen each time.
     */
    private void openSettings() {
        app.getMainMenu().setSettingsForm(
                new SettingsScreen(SettingsController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu().getSettingsForm());

    }

    /**
     * Index 9; tracking is shown as a StatusListScreen.
     */
    private void openTracking() {
        app.getMainMenu().setTrackingList(
                new StatusListScreen(TrackingController.getInstance()));
        app.getNavigator().setScreen(
                app.getMainMenu()
                        .getTrackingList());
    }
}
