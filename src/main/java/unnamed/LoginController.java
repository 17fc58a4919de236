package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Singleton controller of the login form (LoginForm): checks the two fields and sends the login
 * request; the reply goes to MainMenuController.
 */
public class LoginController extends BaseController implements ItemHandler {

	private static LoginController instance;

	public TextField userNameField;
	public TextField passwordField;
	public AppCommand loginItem = new AppCommand("\u0648\u0631\u0648\u062f", Command.OK, 1);

	private LoginController() {
	}

	public static LoginController getInstance() {
		if (instance == null) {
			instance = new LoginController();
		}
		return instance;
	}

	public void onCommand(AppCommand c, SizeListener screen) {
		if (c == loginItem) {
			if (StringUtils.isEmpty(userNameField.getText()) || StringUtils.isEmpty(passwordField.getText())) {
				userNameField.setError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
				passwordField.setError("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a");
			} else {
				login();
			}
		} else {
			super.onCommand(c, screen);
		}
	}

	/**
	 * The user name and password go where the request builder reads them; the session key of an
	 * earlier login is dropped, so the password is the credential, and so are its accounts, so that
	 * until this login succeeds the default screen is the login form, not the menu.
	 */
	private void login() {
		try {
			app.setUserName(userNameField.getText());
			app.setPassword(passwordField.getText());
			NetworkSession.getInstance().setSessionKey(null);
			app.setAccounts(null);
			LoginRequest request = new LoginRequest();
			request.setUserName(userNameField.getText());
			request.setEnabled(true);
			NetworkSession.getInstance().send(request, null);
		} catch (Exception e) {
			e.printStackTrace();
			showErrorMessage("\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a");
		}
	}

	/** An edited field loses its error mark. */
	public void onItem(Item item) {
		if (item instanceof TextField) {
			((TextField) item).setError(null);
		}
	}
}
