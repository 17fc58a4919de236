package unnamed;

import javax.microedition.lcdui.Command;

/**
 * Base of the singleton controllers: the shared commands, the selected account index, the reply
 * result handling and the message screens.
 */
public class BaseController implements ScreenCommandHandler, ReplyListener {

	public AppState app = AppState.getInstance();

	public AppCommand confirmItem = new AppCommand("\u062a\u0627\u06cc\u06cc\u062f", Command.OK, 1);
	public AppCommand cancelItem = new AppCommand("\u0627\u0646\u0635\u0631\u0627\u0641", Command.CANCEL, 1);
	public AppCommand backItem = new AppCommand("\u0628\u0627\u0632\u06af\u0634\u062a", Command.BACK, 1);
	public AppCommand exitItem = new AppCommand("\u062e\u0631\u0648\u062c", Command.EXIT, 1);
	public AppCommand saveItem = new AppCommand("\u0630\u062e\u06cc\u0631\u0647", Command.OK, 1);

	/** The message screen shown last by showOperation and the other show methods. */
	public FormBase operationForm;

	private int selectedIndex;

	public void onCommand(AppCommand c, SizeListener screen) {
		if (c == exitItem) {
			onExit();
		}
	}

	public void onExit() {
		app.getApp().exit();
	}

	public void onEvent(String result, ServiceType type) {
	}

	public ReplyListener withTarget(ServiceType type) {
		return this;
	}

	/**
	 * A reply whose result code is not success.
	 */
	public boolean isFailure(Response r) {
		return r.getResult() == null || !ResultCode.SUCCESS.getCode().equals(r.getResult().getCode());
	}

	/**
	 * A failed reply shows the bank's message; a successful one shows it only when showSuccess is set.
	 */
	public void handleResult(Response r, boolean showSuccess) {
		String message = r.getResult() == null ? null : ErrorMessages.getMessage(r.getResult().getCode());
		if (isFailure(r)) {
			showErrorMessage(message);
		} else if (showSuccess) {
			showOperation(message);
		}
	}

	/** An error; back returns to the menu, or to the login form before login. */
	public void showErrorMessage(String message) {
		showMessage("\u062e\u0637\u0627", message, backItem, new BackToMainListener(this));
	}

	/** A failed operation; back returns as from an error. */
	public void showOperationMessage(String message) {
		showMessage("\u067e\u06cc\u0627\u0645", message, backItem, new BackToMainListener(this));
	}

	/** A done operation; confirm opens the menu, or the first-password form while it is due. */
	public void showOperation(String message) {
		showMessage("\u067e\u06cc\u0627\u0645", message, confirmItem, new FirstLoginListener(this));
	}

	public void showInfo(String message) {
		showOperation(message);
	}

	private void showMessage(String title, String message, AppCommand command, ScreenCommandHandler listener) {
		FormBase form = new FormBase(title, StyleSheet.TITLE_STYLE);
		form.addItem(new TextItem(null, message), StyleSheet.ITEM_STYLE);
		form.addCommand(command);
		form.setCommandListener(listener);
		operationForm = form;
		app.getNavigator().setScreen(form);
	}

	/**
	 * The menu when logged in (the first-password form while it is due), else the login form, or the
	 * activation form before there is one.
	 */
	public static void openMain(BaseController owner) {
		AppState.showDefaultScreenFor(owner.app);
	}

	/** After the user name changed, the user logs in again. */
	public void showLoginForm() {
		app.getNavigator().setScreen(app.getLoginForm());
	}

	public void saveConfigQuiet(com.teldetra.mb.j2me.app.model.Configuration config, String key) {
		try {
			app.getDataStore().save(config, key);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	public void setSelectedIndex(int index) {
		selectedIndex = index;
	}
}
