package unnamed;

/**
 * The bill details: account, ids, issuer and amount, and the second password that confirms the
 * payment.
 */
public class DetailsForm extends FormBase {
	public DetailsForm(BillPaymentController payment) {
		super("\u062c\u0632\u06cc\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636", DisplayHolder.TITLE_STYLE);

		FilteredChoiceGroup callback = AppState.getInstance().getAccountChoice();
		addItem(new FormItem(callback.getLabel(), callback.getText()), DisplayHolder.ITEM_STYLE);
		addItem(new FormItem(payment.billIdField.getLabel(), payment.billIdField.getString()), DisplayHolder.ITEM_STYLE);
		addItem(new FormItem(payment.paymentIdField.getLabel(), payment.paymentIdField.getString()), DisplayHolder.ITEM_STYLE);
		addItem(payment.issuerLabel, DisplayHolder.ITEM_STYLE);
		addItem(payment.amountLabel, DisplayHolder.ITEM_STYLE);

		payment.fileField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, payment.confirmCommand);
		addItem(payment.fileField, DisplayHolder.INPUT_STYLE);

		addCommand(payment.confirmCommand);
		addCommand(payment.cancelItem);
		setCommandListener(payment);
	}
}
