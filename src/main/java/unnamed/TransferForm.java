package unnamed;

public class TransferForm extends FormBase {

	public TransferForm(TransferController controller) {
		super("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", StyleSheet.transferForm);

		// The shared account choice from AppState is relabelled here, not copied.
		Item accountChoice = AppState.getInstance().getAccountChoice();
		accountChoice.setLabel("\u0627\u0632 \u062d\u0633\u0627\u0628 * ");
		addItem(accountChoice, StyleSheet.accountLabel);

		// Both fields are stored in the controller so that it can read them when confirmItem fires.
		controller.destinationField = new TextField("\u0628\u0647 \u062d\u0633\u0627\u0628", null, 18,
				2, true, controller.confirmItem);
		addItem(controller.destinationField, StyleSheet.inputField );

		controller.amountField = new TextField("\u0645\u0628\u0644\u063a", null, 18,
				2, true, controller.confirmItem);
		addItem(controller.amountField, StyleSheet.inputField );
		addCommand(controller.confirmItem);
		addCommand(controller.backItem);

		// Register listeners
		setCommandListener(controller);
	}

}
