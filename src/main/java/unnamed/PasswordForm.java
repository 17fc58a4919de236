package unnamed;

/**
 * The first-password form; while the change is due after the first login it offers only the change
 * and exit.
 */
public class PasswordForm extends FormBase {
	public PasswordForm(PasswordController registrationForm) {
		super("\u062a\u063a\u06cc\u06cc\u0631 \u0631\u0645\u0632 \u0627\u0648\u0644", DisplayHolder.formStyle);

		registrationForm.passwordField = new TextField("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u0642\u062f\u06cc\u0645", null, 18, 65536, true, registrationForm.changeButton);
		addItem(registrationForm.passwordField, DisplayHolder.fieldStyle);
		registrationForm.currentPasswordField = new TextField("\u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null, 18, 65536, true, registrationForm.changeButton);
		addItem(registrationForm.currentPasswordField, DisplayHolder.fieldStyle);
		registrationForm.newPasswordField = new TextField("\u062a\u0627\u06cc\u06cc\u062f \u0631\u0645\u0632 \u0639\u0628\u0648\u0631 \u062c\u062f\u06cc\u062f", null, 18, 65536, true, registrationForm.changeButton);
		addItem(registrationForm.newPasswordField, DisplayHolder.fieldStyle);

		addCommand(registrationForm.changeButton);
		if (AppState.getInstance().getConfiguration().getFirstLogin() == 0) {
			addCommand(registrationForm.exitItem);
		} else {
			addCommand(registrationForm.backItem);
		}
		setCommandListener(registrationForm);
	}
}
