package unnamed;

/**
 * Singleton controller of the account list: back, from the table or the form, returns to the menu.
 */
public class Clock extends BaseController implements ItemCommandHandler {

	private static Clock instance;

	private Clock() {
	}

	public static Clock getInstance() {
		if (instance == null) {
			instance = new Clock();
		}
		return instance;
	}

	public void onCommand(AppCommand c, Item item) {
		if (c == backItem) {
			app.getNavigator().setScreen(app.getUserSession());
		}
	}

	public void onCommand(AppCommand c, SizeListener screen) {
		if (c == backItem) {
			app.getNavigator().setScreen(app.getUserSession());
		} else {
			super.onCommand(c, screen);
		}
	}
}
