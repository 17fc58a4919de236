package unnamed;

/**
 * Singleton controller of the settings form: save keeps the chosen connection method (0 SMS,
 * 1 internet) in "_cfg"; both commands return to the menu.
 */
public class SettingsController extends BaseController {

	private static SettingsController instance;

	public ChoiceGroup connectionSettings;

	private SettingsController() {
	}

	public static SettingsController getInstance() {
		if (instance == null) {
			instance = new SettingsController();
		}
		return instance;
	}

	public void onCommand(AppCommand c, SizeListener screen) {
		if (c == saveItem) {
			app.getConfiguration().setConnectionMethod(connectionSettings.getSelectedIndex());
			saveConfigQuiet(app.getConfiguration(), "_cfg");
		}
		app.getNavigator().setScreen(app.getMainMenu());
	}
}
