package unnamed;

/**
 * This class confirms a transfer 
 */
public class TransferDetailsForm extends FormBase {

	/**
	 * Asterisks in the field labels are blanked out for this read-only summary.
	 */
	public TransferDetailsForm( TransferController transfer) {
		super("\u062c\u0632\u06cc\u06cc\u0627\u062a \u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", DisplayHolder.TITLE_STYLE);
		
		addItem(new FormItem(transfer.primaryField.getLabel().replace('*', ' '), transfer.primaryField.getText()), DisplayHolder.ITEM_STYLE);

		addItem(transfer.relatedInfo, DisplayHolder.ITEM_STYLE);
		
		// Amount
		addItem(new FormItem(transfer.secondaryField.getLabel().replace('*', ' '), AmountFormatter.format(transfer.secondaryField.getText()) + " \u0631\u06cc\u0627\u0644"), DisplayHolder.ITEM_STYLE);
		
		// Password
		transfer.tertiaryField = new TextField("\u0631\u0645\u0632 \u062f\u0648\u0645", null, 18, 65536, true, transfer.confirmCommand);
		addItem(transfer.tertiaryField, DisplayHolder.INPUT_STYLE);
		
		// Menu
		addCommand(transfer.confirmCommand);
		addCommand(transfer.cancelItem);
		setCommandListener(transfer);
		
	}

}
