package unnamed;

import java.util.Vector;

/**
 * Cheque inquiry controller; sends the entered data and shows the returned details.
 */
public class CheckStatusController extends BaseController {

    public TextField chequeField;
    
    public TextItem amountLabel = new TextItem("مبلغ", null);
    
    public TextItem statusLabel = new TextItem("وضعیت چک", null);
    
    public TextField ownerField;
    
    public TextItem dateLabel = new TextItem("تاریخ", null);

    private static CheckStatusController instance;

    private CheckStatusController() {
        super();
    }
    
    /**
     * Returns the single instance, creating it on first call.
     * 
     * @return instance
     */
    public static CheckStatusController getInstance() {
        if (instance == null) {
            instance = new CheckStatusController();
        }
        return instance;
    }

    /**
     * Confirm validates and sends. Cancel returns to the cheque status form. Any other
     * command shows the main menu.
     */
    public void onCommand(AppCommand c, SizeListener screen) {
        if (c == super.confirmItem) {
            validateAndSubmit();
        } else if (c == cancelItem) {
            super.app.getNavigator().setScreen(
                    super.app.getMainMenu().getCheckStatusForm());
        } else {
            super.app.getNavigator().setScreen(super.app.getMainMenu());
        }
    }

    /**
     * Builds the inquiry request from the form and sends it.
     */
    private void sendInquiry() {
        // Any failure while building or sending ends in the generic error message.
        try {
            ChequeInquiryRequest request = new ChequeInquiryRequest();

            request.setChequeNumber(chequeField.getText());
            request.setOwnerName(ownerField.getText());

            BankAccount account = new BankAccount();

            // The selected index is stored first, and the account at that index becomes the
            // payment value.
            setSelectedIndex(super.app.getAccountChoice().getSelectedIndex());
            account.setValue(super.app.getAccountChoice().getString(getSelectedIndex()));
            request.setAccount(account);

            // With a null second password, buildCredentials keeps the configuration's user access param.
            NetworkSession.getInstance().send(request, null);

        } catch (Exception e) {
            e.printStackTrace();
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }

    /**
     * Requires the cheque field before submitting.
     */
    private void validateAndSubmit() {
        // Only the cheque field is required, so the owner may be empty.
        if (StringUtils.isEmpty(chequeField.getText())) {
            chequeField.setError("این فیلد الزامی است");
        } else {
            sendInquiry();
        }
    }

    /**
     * Parses the response and shows the first returned item.
     */
    public void onEvent(String reply, ServiceType type) {
        try {
            Response response = (Response) NetworkSession.getInstance().fetch(
                    reply, type);

            // handleResult runs before the items are read.
            handleResult(response, false);
            // The response must also be an ItemList. A mismatch throws, and the catch below
            // reports it as a system error.
            Vector items = ((ItemList) response).getItems();
            if (items != null) {
                // Only the first item is used. A null or empty list leaves the form unchanged and
                // opens no report.
                if (items.size() > 0) {
                    
                    ChequeInfo cheque = (ChequeInfo) items
                    .elementAt(
                            0
                            );

                    this.dateLabel.setText(cheque.getDate());

                    // Amount and status keep their previous text when the values are missing.
                    if (cheque.getPayment() != null) {
                        if (cheque.getPayment().getAmount() != null) {
                            this.amountLabel.setText(
                                    AmountFormatter.format(
                                            String.valueOf(
                                                    cheque.getPayment()
                                                    .getAmount()
                                                    )
                                            ) + " ریال"
                                    );
                        }
                    }

                    if (cheque.getStatus() != null) {
                        if (cheque.getStatus().getLabel() != null) {
                            String status = ErrorMessages
                            .getMessage(
                                    cheque.getStatus().getLabel()
                                    );
                            this.statusLabel.setText(status);
                        }
                    }
                    
                    InquiryResultForm result = new InquiryResultForm(
                            this);
                    super.app.getNavigator().setScreen(
                            result
                            );
                }
            }
        } catch (Exception e) {
            // Any exception, including failed casts, shows the generic system error.
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }

}
