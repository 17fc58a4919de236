/*
 * Builds the password form by creating three text fields, storing each in the given controller so
 * the controller can read what was typed, and adding them with the field style. It then adds the
 * change command plus either exit or back, and makes the controller the listener for all of them.
 */
package unnamed;

/**
 * The first-password form; while the change is due after the first login it offers only the change
 * and exit.
 */
public class PasswordForm extends FormBase {
	public PasswordForm(PasswordController controller) {
		super("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u0627\u0648\u0644", StyleSheet.formStyle);

		// All three fields and the command list read the controller's command fields, so
		// changeFirstButton, exitItem and backItem must exist before this constructor runs.
		controller.oldPasswordField = new TextField("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0642\u062f\u06cc\u0645", null, 18, 65536, true, controller.changeFirstButton);
		addItem(controller.oldPasswordField, StyleSheet.fieldStyle);
		controller.newPasswordField = new TextField("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null, 18, 65536, true, controller.changeFirstButton);
		addItem(controller.newPasswordField, StyleSheet.fieldStyle);
		controller.confirmPasswordField = new TextField("\u062a\u0627\u06cc\u06cc\u062f \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null, 18, 65536, true, controller.changeFirstButton);
		addItem(controller.confirmPasswordField, StyleSheet.fieldStyle);

		addCommand(controller.changeFirstButton);
		// A value of 0 selects exit and any other value selects back, so only one of the two
		// appears on the form.
		if (AppState.getInstance().getConfiguration().getFirstLogin() == 0) {
			addCommand(controller.exitItem);
		} else {
			addCommand(controller.backItem);
		}
		setCommandListener(controller);
	}
}
