/*
 * Builds the cheque status screen from the shared account choice and two text fields, and sends
 * its commands to the given controller.
 */
package unnamed;

/**
 * The cheque status form: the account, the cheque number (required) and the owner's name.
 */
public class CheckStatusForm extends FormBase {
	public CheckStatusForm(CheckStatusController inquiry) {
		super("\u0648\u0636\u0639\u06cc\u062a \u0686\u06a9", StyleSheet.FORM_STYLE);

		// The account choice is shared through AppState, so its label is reset each time this form
		// is built.
		Item accountChoice = AppState.getInstance().getAccountChoice();
		accountChoice.setLabel("\u0634\u0645\u0627\u0631\u0647 \u062d\u0633\u0627\u0628 * ");
		addItem(accountChoice, StyleSheet.LABEL_STYLE);

		// The fields are stored on the controller, which reads them when validating and sending;
		// building a new form replaces them.
		inquiry.chequeField = new TextField("\u0634\u0645\u0627\u0631\u0647 \u0686\u06a9 * ", null, 18, 2, true, inquiry.confirmItem);
		addItem(inquiry.chequeField, StyleSheet.FIELD_STYLE);
		inquiry.ownerField = new TextField("\u0646\u0627\u0645 \u0635\u0627\u062d\u0628 \u062d\u0633\u0627\u0628", null, 30, 0, true, inquiry.confirmItem);
		addItem(inquiry.ownerField, StyleSheet.FIELD_STYLE);

		addCommand(inquiry.confirmItem);
		addCommand(inquiry.backItem);
		setCommandListener(inquiry);
	}
}
