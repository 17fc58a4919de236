/*
 * Runs a multi-step flow across calls: confirmItem validates and shows DetailsForm, confirmCommand
 * checks the second password and sends, and onEvent handles the reply. State passes between steps,
 * so the order matters: showDetails sets amount before sendPayment reads it, and sendPayment
 * records the selected account index that onEvent uses to store the returned balance.
 */
package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Single shared controller. It validates the bill and payment ids, shows the details screen, and
 * then sends the payment.
 */
public class BillPaymentController extends BaseController {
    public TextField billIdField;
    public TextField paymentIdField;
    public TextField secondPasswordField;

    public TextItem amountLabel = new TextItem("مبلغ", null);
    public TextItem issuerLabel = new TextItem("صادر کننده", null);

    public AppCommand confirmCommand = new AppCommand("تایید", Command.BACK, 1);

    private Long amount;

    /**
     * Created on the first getInstance call and reused afterwards, so field contents carry over
     * between payments.
     */
    private static BillPaymentController instance;

    private BillPaymentController() {
    }

    public static BillPaymentController getInstance() {
        if (instance == null) {
            instance = new BillPaymentController();
        }
        return instance;
    }

    public void onCommand(AppCommand c, SizeListener screen) {
        // confirmItem validates. confirmCommand needs the second-password field and then sends.
        // Cancel goes to the previous screen, and any other command goes to the main screen.
        if (c == super.confirmItem) {
            validateFields();
        } else if (c == super.cancelItem) {
            super.app.getNavigator().setCurrent(super.app.getMainMenu().getBillForm());
        } else if (c == confirmCommand) {
            checkSecondPassword();
        } else {
            super.app.getNavigator().setCurrent(super.app.getMainMenu());
        }
    }

    private void sendPayment() {
        try {
            BillPaymentRequest record = new BillPaymentRequest();
            record.setAmount(amount);
            record.setPaymentId(paymentIdField.getString());
            record.setBillId(billIdField.getString());

            BankAccount entry = new BankAccount();

            // Records the index so onEvent, which runs later on the reply, updates the same
            // account entry.
            setSelectedIndex(super.app.getAccountChoice().getSelectedIndex());
            entry.setValue(super.app.getAccountChoice().getString(getSelectedIndex()));
            record.setAccount(entry);

            NetworkSession.getInstance().send(record, secondPasswordField.getString());
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }

    private void showDetails() {
        BillType billType = CheckDigitUtil.getBillType(billIdField.getString());
        // The trimmed payment id is used as the amount in rial; parseLong below throws if it is
        // not numeric.
        String strAmount = CheckDigitUtil.trimCode(paymentIdField.getString());

        issuerLabel.setText(ErrorMessages.getMessage(billType.getLabel()));

        amount = new Long(Long.parseLong(strAmount));
        amountLabel.setText(AmountFormatter.format(strAmount) + " ریال");

        DetailsForm form = new DetailsForm(this);
        super.app.getNavigator().setCurrent(form);
    }

    private void checkSecondPassword() {
        if (StringUtils.isEmpty(secondPasswordField.getString())) {
            secondPasswordField.setErrorText("این فیلد الزامی است");
        } else {
            sendPayment();
        }
    }

    private void validateFields() {
        // Both fields are flagged even when only one of them is empty.
        if (StringUtils.isEmpty(paymentIdField.getString()) || StringUtils.isEmpty(billIdField.getString())) {
            paymentIdField.setErrorText("این فیلد الزامی است");
            billIdField.setErrorText("این فیلد الزامی است");
        } else {
            if (!CheckDigitUtil.isValid(billIdField.getString())) {
                // The invalid bill id is cleared so the user re-enters it.
                billIdField.setString("");
                billIdField.setErrorText("شناسه قبض نامعتبر است");
            } else if (!CheckDigitUtil.isValid(billIdField.getString() + StringUtils.stripLeadingZeros(paymentIdField.getString()))) {
                paymentIdField.setString("");
                paymentIdField.setErrorText("شناسه پرداخت نامعتبر است");
            } else {
                showDetails();
            }
        }
    }

    public void onEvent(String reply, ServiceType type) {
        try {
            Response response = (Response) NetworkSession.getInstance().fetch(reply, type);
            // Runs before the cast below, so the result is handled even if the response is not a
            // DatedReferenceRecord; a failed cast falls to the generic error message.
            handleResult(response, true);

            DatedReferenceRecord record = (DatedReferenceRecord) response;
            Long balance = record.getAmount();

            // A null amount leaves the stored balance unchanged.
            if (balance != null) {
                // Uses the index recorded in sendPayment.
                BankAccount entry = (BankAccount) super.app.getAccounts().elementAt(getSelectedIndex());
                entry.setAmount(balance);
            }
        } catch (Exception e) {
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }
}
