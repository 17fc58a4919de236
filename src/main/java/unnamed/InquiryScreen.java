package unnamed;

import java.util.Vector;

/**
 * Cheque inquiry form; sends the entered data and shows the returned details.
 */
public class InquiryScreen extends BaseController {

    public TextField chequeField;
    
    public FormItem amountLabel = new FormItem("مبلغ", null);
    
    public FormItem statusLabel = new FormItem("وضعیت چک", null);
    
    public TextField ownerField;
    
    public FormItem dateLabel = new FormItem("تاریخ", null);

    private static InquiryScreen instance;

    private InquiryScreen() {
        super();
    }
    
    /**
     * Returns the single instance, creating it on first call.
     * 
     * @return instance
     */
    public static InquiryScreen getInstance() {
        if (instance == null) {
            instance = new InquiryScreen();
        }
        return instance;
    }

    /**
     * Confirm validates and sends. Cancel returns to the cheque status form. Any other
     * command shows the main menu.
     */
    public void onCommand(AppCommand cmd, SizeListener screen) {
        if (cmd == super.confirmItem) {
            validateAndSubmit();
        } else if (cmd == cancelItem) {
            super.app.getNavigator().setScreen(
                    super.app.getUserSession().getCheckStatusForm());
        } else {
            super.app.getNavigator().setScreen(super.app.getUserSession());
        }
    }

    /**
     * Builds the inquiry request from the form and sends it.
     */
    private void openHome() {
        // Any failure while building or sending ends in the generic error message.
        try {
            ChequeInquiryRequest acc = new ChequeInquiryRequest();

            acc.setChequeNumber(chequeField.getText());
            acc.setOwnerName(ownerField.getText());

            PaymentEntry pay = new PaymentEntry();

            // The selected index is stored first, and the account at that index becomes the
            // payment value.
            setSelectedIndex(super.app.getCallback().getSelectedIndex());
            pay.setValue(super.app.getCallback().getString(getSelectedIndex()));
            acc.setAccount(pay);

            // With a null second password, buildCredentials keeps the configuration's user access param.
            NetworkSession.getInstance().send(acc, null);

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
            openHome();
        }
    }

    /**
     * Parses the response and shows the first returned item.
     */
    public void onEvent(String attr, ServiceType type) {
        try {
            Response resp = (Response) NetworkSession.getInstance().fetch(
                    attr, type);

            // handleResult runs before the items are read.
            handleResult(resp, false);
            // The response must also be an ItemList. A mismatch throws, and the catch below
            // reports it as a system error.
            Vector respItems = ((ItemList) resp).getItems();
            if (respItems != null) {
                // Only the first item is used. A null or empty list leaves the form unchanged and
                // opens no report.
                if (respItems.size() > 0) {
                    
                    ChequeInfo target = (ChequeInfo) respItems
                    .elementAt(
                            0
                            );

                    this.dateLabel.setText(target.getDate());

                    // Amount and status keep their previous text when the values are missing.
                    if (target.getPayment() != null) {
                        if (target.getPayment().getAmount() != null) {
                            this.amountLabel.setText(
                                    AmountFormatter.format(
                                            String.valueOf(
                                                    target.getPayment()
                                                    .getAmount()
                                                    )
                                            ) + " ریال"
                                    );
                        }
                    }

                    if (target.getStatus() != null) {
                        if (target.getStatus().getLabel() != null) {
                            String messageByCode = ErrorMessages
                            .getMessage(
                                    target.getStatus().getLabel()
                                    );
                            this.statusLabel.setText(messageByCode);
                        }
                    }
                    
                    InquiryResultForm statusReportItem = new InquiryResultForm(
                            this);
                    super.app.getNavigator().setScreen(
                            statusReportItem
                            );
                }
            }
        } catch (Exception e) {
            // Any exception, including failed casts, shows the generic system error.
            showErrorMessage("خطای سیستمی رخ داده است");
        }
    }

}
