package unnamed;

public class TransferForm extends FormBase {

	public TransferForm(TransferController fragment) {
		super("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", DisplayHolder.transferForm);

		// The shared callback item from AppState is relabelled here, not copied.
		Item callback = AppState.getInstance().getAccountChoice();
		callback.setLabel("\u0627\u0632 \u062d\u0633\u0627\u0628 * ");
		addItem(callback, DisplayHolder.accountLabel);

		// Both fields are stored in the fragment so that it can read them when confirmItem fires.
		fragment.primaryField = new TextField("\u0628\u0647 \u062d\u0633\u0627\u0628", null, 18,
				2, true, fragment.confirmItem);
		addItem(fragment.primaryField, DisplayHolder.inputField );

		fragment.secondaryField = new TextField("\u0645\u0628\u0644\u063a", null, 18,
				2, true, fragment.confirmItem);
		addItem(fragment.secondaryField, DisplayHolder.inputField );
		addCommand(fragment.confirmItem);
		addCommand(fragment.backItem);

		// Register listeners
		setActionHandler(fragment);
	}

}
