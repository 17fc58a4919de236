package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton controller for user-name entry. Every caller of getInstance gets the same instance and
 * the same field contents.
 */
public class UserNameController extends BaseAccountController {

	private static UserNameController instance;

	public TextField newUserNameField;
	public TextField currentUserNameField;
	public TextField confirmUserNameField;
	public TextField secondPasswordField;
	public AppCommand confirmButton = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.BACK, 1);

	private UserNameController() {
		super();
	}

	public static UserNameController getInstance() {
		if (instance == null) {
			instance = new UserNameController();
		}
		return instance;
	}

	/**
	 * Catch commands
	 */
	public void onCommand(AppCommand c, SizeListener screen) {
		// Any command other than confirmButton returns to the main menu without sending
		// anything.
		if (c == confirmButton) {
			if (validateInput()) {
				sendUserNameChange();
			}
		} else {
			app.getNavigator().setScreen(app.getMainMenu());
		}
	}

	/**
	 * Sends the new and the current user name along with the second password. A failure to send
	 * ends in the generic error message, and no reply event follows it.
	 */
	private void sendUserNameChange() {
		try {
			UserNameRequest request = new UserNameRequest();
			String newUserName = newUserNameField.getText();
			// Kept on the app so that onEvent can reuse it after the reply arrives.
			app.setNewUserName(newUserName);
			request.setUserName(newUserName);
			request.setCurrentUserName(currentUserNameField.getText());
			NetworkSession.getInstance().send(request, secondPasswordField.getText());
		} catch (Exception ex) {
			ex.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	public void onEvent(String reply, ServiceType type) {
		try {
			Response response = (Response) NetworkSession.getInstance().fetch(reply, type);
			// On a successful result the typed user name becomes the app's user name.
			// PasswordController later sends it as the PasswordChange user name.
			if (!isFailure(response)) {
				app.setUserName(app.getNewUserName());
			}
			showResult(response);
		} catch (Exception ex) {
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	private boolean validateInput() {
		if (StringUtils.isEmpty(newUserNameField.getText()) || StringUtils.isEmpty(currentUserNameField.getText()) || StringUtils.isEmpty(confirmUserNameField.getText())) {
			newUserNameField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			currentUserNameField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			confirmUserNameField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		// User names longer than 10 characters are cleared and rejected, so exactly 10 still
		// passes.
		if (newUserNameField.getText().length() > 10) {
			newUserNameField.setText("");
			newUserNameField.showError("\u062a\u0639\u062f\u0627\u062f \u06a9\u0627\u0631\u0627\u06a9\u062a\u0631\u0647\u0627 \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a 10 \u062a\u0627 \u0648 \u06a9\u0645\u062a\u0631 \u0628\u0627\u0634\u062f");
			return false;
		}
		// only a warning, validation still goes on
		if (!StringUtils.isAsciiPrintable(newUserNameField.getText())) {
			newUserNameField.showError("\u0632\u0628\u0627\u0646 \u06af\u0648\u0634\u064a \u0628\u0627\u064a\u062f \u0627\u0646\u06af\u0644\u064a\u0633\u064a \u0628\u0627\u0634\u062f");
		}
		// The third field must repeat the user name exactly. On a mismatch only that field is
		// cleared.
		if (!newUserNameField.getText().equals(confirmUserNameField.getText())) {
			confirmUserNameField.setText("");
			confirmUserNameField.showError("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u0648 \u062a\u0627\u06cc\u06cc\u062f \u0622\u0646 \u0645\u06cc \u0628\u0627\u06cc\u0633\u062a \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u0646\u062f");
			return false;
		}
		// The request needs the second password; without it the serializer throws an Error.
		if (StringUtils.isEmpty(secondPasswordField.getText())) {
			secondPasswordField.showError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			return false;
		}
		return true;
	}

}
