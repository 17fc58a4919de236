package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton screen for user-name entry. Every caller of getInstance gets the same instance and the
 * same field contents.
 */
public class LoginScreen2 extends BaseAccountScreen {

	private static LoginScreen2 instance;

	public TextField userNameField;
	public TextField passwordField;
	public TextField confirmPasswordField;
	public TextField serverCodeField;
	public AppCommand confirmButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);

	private LoginScreen2() {
		super();
	}

	public static LoginScreen2 getInstance() {
		if (instance == null) {
			instance = new LoginScreen2();
		}
		return instance;
	}

	/**
	 * Catch commands
	 */
	public void onCommand(AppCommand c, SizeListener d) {
		// Any command other than confirmButton returns to the user session menu without sending
		// anything.
		if (c == confirmButton) {
			if (validateInput()) {
				openHome();
			}
		} else {
			app.getNavigator().setScreen(app.getUserSession());
		}
	}

	/**
	 * Sends the user name and password along with the server code field. A failure to send ends in
	 * the generic error message, and no reply event follows it.
	 */
	private void openHome() {
		try {
			UserNameRequest sala = new UserNameRequest();
			String log = userNameField.getText();
			// Kept on the app so that onEvent can reuse it after the reply arrives.
			app.setLogName(log);
			sala.setUserName(log);
			sala.setPassword(passwordField.getText());
			NetworkSession.getInstance().send(sala, serverCodeField.getText());
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	public void onEvent(String s, ServiceType mt) {
		try {
			Response m = (Response) NetworkSession.getInstance().fetch(s, mt);
			// On a non-foreign result the typed user name becomes the app's server address.
			// RegistrationScreen later sends it as the PasswordChange user name.
			if (!isForeignResult(m)) {
				app.setServerAddress(app.getLogName());
			}
			showResult(m);
		} catch (Exception ex) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	private boolean validateInput() {
		if (StringUtils.isEmpty(userNameField.getText()) || StringUtils.isEmpty(passwordField.getText()) || StringUtils.isEmpty(confirmPasswordField.getText())) {
			userNameField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			passwordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			confirmPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		// User names longer than 10 characters are cleared and rejected, so exactly 10 still
		// passes.
		if (userNameField.getText().length() > 10) {
			userNameField.setText("");
			userNameField.showError("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631\u0647\u0627 \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a 10 \u062a\u0627 \u0648 \u06a9\u0645\u062a\u0631 \u0628\u0627\u0634\u062f");
			return false;
		}
		// only a warning, validation still goes on
		if (!StringUtils.isAsciiPrintable(userNameField.getText())) {
			userNameField.showError("\u0632\u0628\u0627\u0646 \u06af\u0648\u0634\u064a \u0628\u0627\u064a\u062f \u0627\u0646\u06af\u0644\u064a\u0633\u064a \u0628\u0627\u0634\u062f");
		}
		// The third field must repeat the user name exactly. On a mismatch only that field is
		// cleared.
		if (!userNameField.getText().equals(confirmPasswordField.getText())) {
			confirmPasswordField.setText("");
			confirmPasswordField.showError("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0622\u0646 \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u0646\u062f");
			return false;
		}
		// The request needs the second password; without it the serializer throws an Error.
		if (StringUtils.isEmpty(serverCodeField.getText())) {
			serverCodeField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		return true;
	}

}
