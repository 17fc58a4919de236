package unnamed;

/**
 * The activation form: the user name from the bank's envelope, sent to register this phone.
 */
public class ActivationForm extends FormBase {
	public ActivationForm(ActivationController controller) {
		super("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc", StyleSheet.FORM_LAYOUT);
		controller.userNameField = new TextField("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc", null, 10, 0, true, controller.sendButton);
		controller.userNameField.setInputMode("MIDP_LOWERCASE_LATIN");
		append(controller.userNameField, StyleSheet.ITEM_LAYOUT);
		addCommand(controller.sendButton);
		addCommand(controller.exitItem);
		setCommandListener(controller);
	}
}
