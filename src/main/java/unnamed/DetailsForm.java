/*
 * Shows a read-only summary of the bill payment from values the BillPaymentController already
 * holds, then adds the one input this step needs. The new second-password field is stored back on
 * the controller, so the controller can read the entered text later. Both commands and the
 * listener go to the same controller.
 */
package unnamed;

/**
 * The bill details: account, ids, issuer and amount, and the second password that confirms the
 * payment.
 */
public class DetailsForm extends FormBase {
	public DetailsForm(BillPaymentController controller) {
		super("\u062c\u0632\u06cc\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0642\u0628\u0636", StyleSheet.TITLE_STYLE);

		FilteredChoiceGroup accountChoice = AppState.getInstance().getAccountChoice();
		addItem(new TextItem(accountChoice.getLabel(), accountChoice.getText()), StyleSheet.ITEM_STYLE);
		addItem(new TextItem(controller.billIdField.getLabel(), controller.billIdField.getString()), StyleSheet.ITEM_STYLE);
		addItem(new TextItem(controller.paymentIdField.getLabel(), controller.paymentIdField.getString()), StyleSheet.ITEM_STYLE);
		addItem(controller.issuerLabel, StyleSheet.ITEM_STYLE);
		addItem(controller.amountLabel, StyleSheet.ITEM_STYLE);

		// A new field replaces any earlier one on the controller each time this form is built;
		// confirmCommand is attached to the field as well as to the form.
		controller.secondPasswordField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, controller.confirmCommand);
		addItem(controller.secondPasswordField, StyleSheet.INPUT_STYLE);

		addCommand(controller.confirmCommand);
		addCommand(controller.cancelItem);
		setCommandListener(controller);
	}
}
