/*
 * Builds the main menu as an implicit list of twelve entries, each a label with an icon loaded
 * from a bundled image resource, and then registers the finished menu with the AppState singleton.
 * The controller is set as listener for the menu's commands, and its back command is added before
 * any entry. The remaining fields hold references to the forms and screens reached from the menu;
 * they start null and stay null until a setter or same-package code assigns them.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.Image;

public class MainMenu extends ListScreen {
    /**
     * Package-private, so code in the same package may read or assign these without the accessors
     * below; each starts null.
     */
    AccountListForm accountListForm;
    TransferForm transferForm;
    BillPaymentScreen billForm;
    InsurancePaymentForm insuranceForm;
    CheckStatusForm checkStatusForm;
    StatementForm statementForm;
    PasswordForm passwordForm;
    ChangePasswordForm secondPasswordForm;
    SettingsScreen settingsForm;
    StatusListScreen trackingList;
    UserNameForm userNameForm;

    /**
     * Image.createImage throws IOException when a resource cannot be loaded, so the constructor
     * declares it; such a failure ends construction before the menu reaches AppState.
     */
    public MainMenu(MainMenuController controller) throws IOException {
        super("منوی اصلی", Choice.IMPLICIT, StyleSheet.MENU_STYLE);

        setListener(controller);
        addCommand(controller.backItem);

        // The append order fixes each entry's position in the list, from the first entry down to
        // the exit entry.
        addMenuItem("لیست حساب ها", Image.createImage("/account_list_navy.png"));
        addMenuItem("صورتحساب", Image.createImage("/bank_statement_navy.png"));
        addMenuItem("انتقال وجه", Image.createImage("/quick_xfer_navy.png"));
        addMenuItem("پرداخت قبض", Image.createImage("/bill_navy.png"));
        addMenuItem("پرداخت حق بیمه", Image
                .createImage("/insurance_payment_navy.png"));
        addMenuItem("وضعیت چک", Image.createImage("/check_status_navy.png"));
        addMenuItem("تغییر رمز اول", Image.createImage("/password_navy.png"));
        addMenuItem("تغییر رمز دوم", Image
                .createImage("/second_password_navy.png"));
        addMenuItem("تغییر نام کاربری", Image.createImage("/nick_name_navy.png"));
        addMenuItem("پیگیری", Image.createImage("/transaction_log_navy.png"));
        addMenuItem("تنظیمات", Image.createImage("/gear_navy.png"));
        addMenuItem("خروج", Image.createImage("/exit_navy.png"));

        // Registration comes last, after every icon has loaded, so this constructor never hands
        // AppState a menu with missing entries.
        AppState.getInstance().setMainMenu(this);
    }

    /**
     * Gives every entry the same menu item style through appendEntry.
     */
    public void addMenuItem(String label, Image icon) {
        appendEntry(label, icon, StyleSheet.MENU_ITEM_STYLE);
    }

    /**
     * Returns null until a form has been stored through the setter or directly in the field.
     */
    public AccountListForm getAccountListForm() {
        return accountListForm;
    }

    /**
     * Stores the reference as given and replaces any earlier one; the other setters below work the
     * same way.
     */
    public void setAccountListForm(AccountListForm accountListForm) {
        this.accountListForm = accountListForm;
    }

    public TransferForm getTransferForm() {
        return transferForm;
    }

    public void setTransferForm(TransferForm transferForm) {
        this.transferForm = transferForm;
    }

    public BillPaymentScreen getBillForm() {
        return billForm;
    }

    public void setBillForm(BillPaymentScreen billForm) {
        this.billForm = billForm;
    }

    public InsurancePaymentForm getInsuranceForm() {
        return insuranceForm;
    }

    public void setInsuranceForm(InsurancePaymentForm insuranceForm) {
        this.insuranceForm = insuranceForm;
    }

    public CheckStatusForm getCheckStatusForm() {
        return checkStatusForm;
    }

    public void setCheckStatusForm(CheckStatusForm checkStatusForm) {
        this.checkStatusForm = checkStatusForm;
    }

    public StatementForm getStatementForm() {
        return statementForm;
    }

    public void setStatementForm(StatementForm statementForm) {
        this.statementForm = statementForm;
    }

    public PasswordForm getPasswordForm() {
        return passwordForm;
    }

    public void setPasswordForm(PasswordForm passwordForm) {
        this.passwordForm = passwordForm;
    }

    public ChangePasswordForm getSecondPasswordForm() {
        return secondPasswordForm;
    }

    public void setSecondPasswordForm(ChangePasswordForm secondPasswordForm) {
        this.secondPasswordForm = secondPasswordForm;
    }

    public SettingsScreen getSettingsForm() {
        return settingsForm;
    }

    public void setSettingsForm(SettingsScreen settingsForm) {
        this.settingsForm = settingsForm;
    }

    public StatusListScreen getTrackingList() {
        return trackingList;
    }

    public void setTrackingList(StatusListScreen trackingList) {
        this.trackingList = trackingList;
    }

    public UserNameForm getUserNameForm() {
        return userNameForm;
    }

    public void setUserNameForm(UserNameForm userNameForm) {
        this.userNameForm = userNameForm;
    }
}
