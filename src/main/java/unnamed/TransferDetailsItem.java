package unnamed;

/**
 * This class confirms a transfer 
 */
public class TransferDetailsItem extends FormBase {

	/**
	 * Asterisks in the field labels are blanked out for this read-only summary.
	 */
	public TransferDetailsItem( ConfirmFormScreen transfer) {
		super("\u062c\u0632\u06cc\u06cc\u0627\u062a \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", StyleSheet.TITLE_STYLE);
		
		addItem(new TextItem(transfer.primaryField.getLabel().replace('*', ' '), transfer.primaryField.getText()), StyleSheet.ITEM_STYLE);

		addItem(transfer.relatedInfo, StyleSheet.ITEM_STYLE);
		
		// Amount
		addItem(new TextItem(transfer.secondaryField.getLabel().replace('*', ' '), AmountFormatter.format(transfer.secondaryField.getText()) + " \u0631\u06cc\u0627\u0644"), StyleSheet.ITEM_STYLE);
		
		// Password
		transfer.tertiaryField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, transfer.confirmCommand);
		addItem(transfer.tertiaryField, StyleSheet.INPUT_STYLE);
		
		// Menu
		addCommand(transfer.confirmCommand);
		addCommand(transfer.cancelCommand);
		setCommandListener(transfer);
		
	}

}
