package unnamed;

/**
 * Singleton controller of the account list: back, from the table or the form, returns to the menu.
 */
public class AccountListController extends BaseController implements ItemCommandHandler {

	private static AccountListController instance;

	private AccountListController() {
	}

	public static AccountListController getInstance() {
		if (instance == null) {
			instance = new AccountListController();
		}
		return instance;
	}

	public void onCommand(AppCommand c, Item item) {
		if (c == backItem) {
			app.getNavigator().setScreen(app.getMainMenu());
		}
	}

	public void onCommand(AppCommand c, SizeListener screen) {
		if (c == backItem) {
			app.getNavigator().setScreen(app.getMainMenu());
		} else {
			super.onCommand(c, screen);
		}
	}
}
