package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton screen with two submit commands that share one validation. They differ only in the
 * request type sent.
 */
public class RegistrationScreen extends BaseController {

	private static RegistrationScreen instance;

	public TextField currentPasswordField;
	public TextField newPasswordField;
	public TextField passwordField;
	public AppCommand changeButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);
	public AppCommand registerButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);

	private RegistrationScreen() {
		super();
	}

	public static RegistrationScreen getInstance() {
		if (instance == null) {
			instance = new RegistrationScreen();
		}
		return instance;
	}

	/**
	 * Catch commands
	 */
	public void onCommand(AppCommand c, SizeListener d) {
		// changeButton sends a FirstPasswordRequest and registerButton a SecondPasswordRequest. Both carry an
		// identical PasswordChange payload.
		if (c == changeButton) {
			if (validatePasswords()) {
				openHome();
			}
		} else if (c == registerButton) {
			if (validatePasswords()) {
				submitPasswordChange();
			}
		} else if (c == exitItem) {
			onExit();
		} else {
			app.getNavigator().setScreen(app.getUserSession());
		}
	}

	/**
	 * The PasswordChange carries the current password as new password, passwordField as old password and the stored
	 * server address as name. The send target is null.
	 */
	private void openHome() {
		try {
			PasswordChangeRequest sala = new FirstPasswordRequest();
			PasswordChange fii = new PasswordChange();
			fii.setNewPassword(currentPasswordField.getText());
			fii.setOldPassword(passwordField.getText());
			fii.setUserName(app.getServerAddress());
			sala.setItem(fii);
			NetworkSession.getInstance().send(sala, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	private void submitPasswordChange() {
		try {
			PasswordChangeRequest sala = new SecondPasswordRequest();
			PasswordChange fii = new PasswordChange();
			fii.setNewPassword(currentPasswordField.getText());
			fii.setOldPassword(passwordField.getText());
			fii.setUserName(app.getServerAddress());
			sala.setItem(fii);
			NetworkSession.getInstance().send(sala, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	public void onEvent(String s, ServiceType mt) {
		try {
			Response m = (Response) NetworkSession.getInstance().fetch(s, mt);
			// Only the first non-foreign reply flips firstLogin from 0 to 1 and saves the
			// configuration under "_cfg". AppState uses that flag to stop routing to the password
			// form.
			if (!isForeignResult(m) && app.getConfiguration().getFirstLogin() == 0) {
				app.getConfiguration().setFirstLogin(1);
				app.getActiveScreen().replace(app.getConfiguration(), "_cfg", "_cfg");
			}
			handleResult(m, true);
		} catch (Exception ex) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}

	}

	/**
	 * Checks run in order and stop at the first failure. All three fields must be present, current
	 * must be at least 8 characters, current must equal new, and current must differ from
	 * passwordField.
	 */
	private boolean validatePasswords() {
		if (StringUtils.isEmpty(currentPasswordField.getText()) || StringUtils.isEmpty(passwordField.getText()) || StringUtils.isEmpty(newPasswordField.getText())) {
			currentPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			passwordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			newPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		if (currentPasswordField.getText().length() < 8) {
			currentPasswordField.setText("");
			currentPasswordField.showError("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631\u0647\u0627 \u0628\u06cc\u0646 8 \u062a\u0627 18 \u0628\u0627\u0634\u062f");
			return false;
		}
		if (!currentPasswordField.getText().equals(newPasswordField.getText())) {
			newPasswordField.setText("");
			newPasswordField.showError("\u0631\u0645\u0632 \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0622\u0646 \u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f");
			return false;
		}
		// Both current and new are cleared here, so the user retypes the pair.
		if (currentPasswordField.getText().equals(passwordField.getText())) {
			currentPasswordField.setText("");
			newPasswordField.setText("");
			newPasswordField.showError("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0648 \u0642\u062f\u06cc\u0645 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f");
			return false;
		}
		return true;
	}
}
