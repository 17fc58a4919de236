package unnamed;

/**
 * Single shared form. It validates the bill and payment ids, shows the details screen, and then
 * sends the payment.
 */
public class PaymentForm extends BaseController {
    public TextField billIdField;
    public TextField paymentIdField;
    public TextField fileField;

    public FormItem amountLabel = new FormItem("مبلغ", null);
    public FormItem issuerLabel = new FormItem("صادر کننده", null);

    public AppCommand confirmCommand = new AppCommand("تایید", 2, 1);

    private Long amount;

    private static PaymentForm instance;

    private PaymentForm() {
    }

    public static PaymentForm getInstance() {
        if (instance == null) {
            instance = new PaymentForm();
        }
        return instance;
    }

    public void onCommand(AppCommand action, SizeListener source) {
        // confirmItem validates. confirmCommand needs the file field and then sends. Cancel goes
        // to the previous screen, and any other command goes to the main screen.
        if (action == super.confirmItem) {
            validateFields();
        } else if (action == super.cancelItem) {
            super.app.getNavigator().setCurrent(super.app.getUserSession().getBillForm());
        } else if (action == confirmCommand) {
            checkFile();
        } else {
            super.app.getNavigator().setCurrent(super.app.getUserSession());
        }
    }

    private void openHome() {
        try {
            BillPaymentRequest record = new BillPaymentRequest();
            record.setAmount(amount);
            record.setPaymentId(paymentIdField.getString());
            record.setBillId(billIdField.getString());

            PaymentEntry entry = new PaymentEntry();

            // Records the chosen account index so that onEvent updates the amount on the same
            // entry.
            setSelectedIndex(super.app.getCallback().getSelectedIndex());
            entry.setValue(super.app.getCallback().getString(getSelectedIndex()));
            record.setAccount(entry);

            NetworkSession.getInstance().send(record, fileField.getString());
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }

    private void showResult() {
        BillType billType = CheckDigitUtil.parseCheckDigit(billIdField.getString());
        String strAmount = CheckDigitUtil.trimCode(paymentIdField.getString());

        issuerLabel.setText(ErrorMessages.getMessage(billType.getLabel()));

        // The amount comes from the trimmed payment id. Non-numeric text throws
        // NumberFormatException, which is not caught here.
        amount = new Long(Long.parseLong(strAmount));
        amountLabel.setText(AmountFormatter.format(strAmount) + " ریال");

        DetailsForm form = new DetailsForm(this);
        super.app.getNavigator().setCurrent(form);
    }

    private void checkFile() {
        if (StringUtils.isEmpty(fileField.getString())) {
            fileField.setErrorText("این فیلد الزامی است");
        } else {
            openHome();
        }
    }

    private void validateFields() {
        // Both fields are marked when either one is empty.
        if (StringUtils.isEmpty(paymentIdField.getString()) || StringUtils.isEmpty(billIdField.getString())) {
            paymentIdField.setErrorText("این فیلد الزامی است");
            billIdField.setErrorText("این فیلد الزامی است");
        } else {
            if (!CheckDigitUtil.isValid(billIdField.getString())) {
                // An invalid field is cleared before its error is shown.
                billIdField.setString("");
                billIdField.setErrorText("شناسه قبض نامعتبر است");
            } else if (!CheckDigitUtil.isValid(billIdField.getString() + StringUtils.stripLeadingZeros(paymentIdField.getString()))) {
                paymentIdField.setString("");
                paymentIdField.setErrorText("شناسه پرداخت نامعتبر است");
            } else {
                showResult();
            }
        }
    }

    public void onEvent(String action, ServiceType path) {
        try {
            Response result = (Response) NetworkSession.getInstance().fetch(action, path);
            // handleResult runs before the cast. Any failure, including a failed cast, ends in the
            // generic error message.
            handleResult(result, true);

            DatedReferenceRecord data = (DatedReferenceRecord) result;
            Long additional = data.getAmount();

            if (additional != null) {
                // Uses the index recorded in openHome.
                PaymentEntry entry = (PaymentEntry) super.app.getPendingResults().elementAt(getSelectedIndex());
                entry.setAmount(additional);
            }
        } catch (Exception e) {
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }
}
