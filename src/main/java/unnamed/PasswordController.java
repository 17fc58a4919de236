package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton controller with two submit commands that share one validation. They differ only in the
 * request type sent.
 */
public class PasswordController extends BaseController {

	private static PasswordController instance;

	public TextField newPasswordField;
	public TextField confirmPasswordField;
	public TextField oldPasswordField;
	public AppCommand changeFirstButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);
	public AppCommand changeSecondButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);

	private PasswordController() {
		super();
	}

	public static PasswordController getInstance() {
		if (instance == null) {
			instance = new PasswordController();
		}
		return instance;
	}

	/**
	 * Catch commands
	 */
	public void onCommand(AppCommand c, SizeListener screen) {
		// changeFirstButton sends a FirstPasswordRequest and changeSecondButton a
		// SecondPasswordRequest. Both carry an identical PasswordChange payload.
		if (c == changeFirstButton) {
			if (validatePasswords()) {
				sendFirstPasswordChange();
			}
		} else if (c == changeSecondButton) {
			if (validatePasswords()) {
				sendSecondPasswordChange();
			}
		} else if (c == exitItem) {
			onExit();
		} else {
			app.getNavigator().setScreen(app.getMainMenu());
		}
	}

	/**
	 * The PasswordChange carries the new password, the old password and the stored user name. The
	 * send target is null.
	 */
	private void sendFirstPasswordChange() {
		try {
			PasswordChangeRequest request = new FirstPasswordRequest();
			PasswordChange passwords = new PasswordChange();
			passwords.setNewPassword(newPasswordField.getText());
			passwords.setOldPassword(oldPasswordField.getText());
			passwords.setUserName(app.getUserName());
			request.setItem(passwords);
			NetworkSession.getInstance().send(request, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	private void sendSecondPasswordChange() {
		try {
			PasswordChangeRequest request = new SecondPasswordRequest();
			PasswordChange passwords = new PasswordChange();
			passwords.setNewPassword(newPasswordField.getText());
			passwords.setOldPassword(oldPasswordField.getText());
			passwords.setUserName(app.getUserName());
			request.setItem(passwords);
			NetworkSession.getInstance().send(request, null);
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	public void onEvent(String reply, ServiceType type) {
		try {
			Response response = (Response) NetworkSession.getInstance().fetch(reply, type);
			// Only the first successful reply flips firstLogin from 0 to 1 and saves the
			// configuration under "_cfg". AppState uses that flag to stop routing to the password
			// form.
			if (!isFailure(response) && app.getConfiguration().getFirstLogin() == 0) {
				app.getConfiguration().setFirstLogin(1);
				app.getDataStore().replace(app.getConfiguration(), "_cfg", "_cfg");
			}
			handleResult(response, true);
		} catch (Exception ex) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}

	}

	/**
	 * Checks run in order and stop at the first failure. All three fields must be present, the new
	 * password must be at least 8 characters, must equal its confirmation, and must differ from
	 * the old password.
	 */
	private boolean validatePasswords() {
		if (StringUtils.isEmpty(newPasswordField.getText()) || StringUtils.isEmpty(oldPasswordField.getText()) || StringUtils.isEmpty(confirmPasswordField.getText())) {
			newPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			oldPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			confirmPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		if (newPasswordField.getText().length() < 8) {
			newPasswordField.setText("");
			newPasswordField.showError("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631\u0647\u0627 \u0628\u06cc\u0646 8 \u062a\u0627 18 \u0628\u0627\u0634\u062f");
			return false;
		}
		if (!newPasswordField.getText().equals(confirmPasswordField.getText())) {
			confirmPasswordField.setText("");
			confirmPasswordField.showError("\u0631\u0645\u0632 \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0622\u0646 \u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f");
			return false;
		}
		// The new password and its confirmation are cleared here, so the user retypes the pair.
		if (newPasswordField.getText().equals(oldPasswordField.getText())) {
			newPasswordField.setText("");
			confirmPasswordField.setText("");
			confirmPasswordField.showError("\u0631\u0645\u0632 \u062c\u062f\u06cc\u062f \u0648 \u0642\u062f\u06cc\u0645 \u0646\u0628\u0627\u06cc\u062f \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f");
			return false;
		}
		return true;
	}
}
