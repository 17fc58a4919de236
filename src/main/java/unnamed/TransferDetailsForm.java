/*
 * Builds a read-only summary of the transfer from the controller's fields, plus a new
 * second-password field that the controller's confirm command then reads.
 */
package unnamed;

/**
 * This class confirms a transfer 
 */
public class TransferDetailsForm extends FormBase {

	/**
	 * Asterisks in the field labels are blanked out for this read-only summary.
	 */
	public TransferDetailsForm( TransferController controller) {
		super("\u062c\u0632\u06cc\u06cc\u0627\u062a \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", StyleSheet.TITLE_STYLE);
		
		addItem(new TextItem(controller.destinationField.getLabel().replace('*', ' '), controller.destinationField.getText()), StyleSheet.ITEM_STYLE);

		// Reads ownerLabel as the controller last set it, so it must be assigned before this form
		// is built.
		addItem(controller.ownerLabel, StyleSheet.ITEM_STYLE);
		
		// Amount
		addItem(new TextItem(controller.amountField.getLabel().replace('*', ' '), AmountFormatter.format(controller.amountField.getText()) + " \u0631\u06cc\u0627\u0644"), StyleSheet.ITEM_STYLE);
		
		// Password
		controller.secondPasswordField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, controller.confirmCommand);
		addItem(controller.secondPasswordField, StyleSheet.INPUT_STYLE);
		
		// Menu
		addCommand(controller.confirmCommand);
		addCommand(controller.cancelItem);
		setCommandListener(controller);
		
	}

}
