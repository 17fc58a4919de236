package unnamed;

import com.teldetra.mb.j2me.app.App;
import com.teldetra.mb.j2me.app.model.Configuration;

import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Command;

/**
 * Application-wide singleton holding screens, stores, request state and the timeout watcher.
 */
public class AppState {

	private static AppState instance;
	private GameCanvas navigator;
	private MainMenu mainMenu;
	private DataStore dataStore;
	private TransactionLog selectedLog;
	private TransactionLog pendingRequest;
	private DataStore logStore;
	private FormBase loginForm;
	private FormBase activationForm;
	/**
	 * Its firstLogin flag stays 0 until a registration reply succeeds, and it selects the password
	 * form in showDefaultScreen.
	 */
	private Configuration configuration;
	private Vector accounts;
	private String userName;
	private String password;
	private String newUserName;
	private String latestVersion;
	private App app;
	private FilteredChoiceGroup accountChoice;
	private Gauge progressGauge;
	private boolean busy;
	private StatusListScreen trackingList;
	private TimeoutWatcher timer;

	AlertScreen waitScreen;
	AlertScreen errorScreen;
	AlertScreen warningScreen;

	/**
	 * Private, so the screens are built once, through init, on the first getInstance call.
	 */
	private AppState() {
		init();
	}

	/**
	 * Create the wait, error and warning screens
	 */
	public void init() {
		progressGauge = new Gauge(null, false, -1, 2, StyleSheet.GAUGE_STYLE);
		waitScreen = new AlertScreen("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f ...", StyleSheet.DEFAULT_STYLE);
		// The gauge is shown on the wait screen as its progress indicator.
		waitScreen.setIndicator(progressGauge);
		// One cancel command serves both the wait and error screens. Each screen has its own
		// listener deciding what cancel does.
		AppCommand cancelCommand = new AppCommand("\u0627\u0646\u0635\u0631\u0627\u0641", Command.BACK, 1);
		waitScreen.addCommand(cancelCommand);
		waitScreen.setCommandListener(new WaitScreenListener(this, cancelCommand));

		errorScreen = new AlertScreen("\u062e\u0637\u0627", StyleSheet.DEFAULT_STYLE);
		errorScreen.setText("\u067e\u0627\u0633\u062e\u06cc \u0627\u0632 \u0645\u0631\u06a9\u0632 \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0634\u062f. \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u0646\u0645\u0627\u06cc\u06cc\u062f.");
		errorScreen.addCommand(cancelCommand);
		errorScreen.setCommandListener(new CommitListener(this, cancelCommand));

		warningScreen = new AlertScreen("\u0627\u062e\u0637\u0627\u0631", StyleSheet.WARNING_STYLE);
		warningScreen.setText("\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0628\u0647 \u0633\u0631\u0648\u0631 \u0627\u0631\u0633\u0627\u0644 \u0634\u062f\u0647 \u0627\u0633\u062a\u060c \u0642\u0628\u0644 \u0627\u0632 \u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f\u060c \u0648\u0636\u0639\u06cc\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0631\u0627 \u0627\u0632 \u0637\u0631\u06cc\u0642 \u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628 \u0648 \u06cc\u0627 \u0645\u0646\u0648\u06cc \u067e\u06cc\u06af\u06cc\u0631\u06cc\u060c \u0628\u0631\u0631\u0633\u06cc \u0643\u0646\u06cc\u062f.");
		AppCommand backCommand = new AppCommand("\u0628\u0627\u0632\u06af\u0634\u062a", Command.BACK, 1);
		warningScreen.addCommand(backCommand);
		// The warning screen uses a separate back command and listener.
		warningScreen.setCommandListener(new CancelListener(this, backCommand));
	}

	/**
	 * Stops the timer, if one was started. A pending request is marked
	 * canceled and saved under "_log" plus its sequence id, so id 42 gives "_log42". A save
	 * failure is only printed.
	 */
	public void closeLog() {
		if (timer != null) {
			timer.cancel();
		}
		if (pendingRequest != null) {
			try {
				pendingRequest.setRequestCanceled(true);
				getInstance().getLogStore().save(pendingRequest, "_log" + pendingRequest.getMessageSequenceId());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void showNextScreen() {
		// A pending request whose service type is confirmable shows the warning screen instead of
		// a normal screen.
		if (pendingRequest != null && ServiceType.findByCode(pendingRequest.getServiceCode()).getConfirmable()) {
			navigator.setScreen(warningScreen);
		} else {
			showDefaultScreen();
		}
	}

	private void showDefaultScreen() {
		// With accounts, a first login (flag 0) goes to the password form and any other
		// login to the main menu. With none, the login form is shown, or the activation form when no login
		// form is set.
		if (accounts != null && accounts.size() > 0) {
			if (getConfiguration().getFirstLogin() == 0) {
				navigator.setScreen(mainMenu.getPasswordForm());
			} else {
				navigator.setScreen(mainMenu);
			}
		} else {
			if (loginForm == null) {
				navigator.setScreen(activationForm);
			} else {
				navigator.setScreen(loginForm);
			}
		}
	}

	static void showNextScreenFor(AppState s) {
		s.showNextScreen();
	}

	static void showDefaultScreenFor(AppState s) {
		s.showDefaultScreen();
	}

	/**
	 * Get the instance of <code>AppState</code>
	 *
	 * @return the instance of <code>AppState</code>
	 */
	public static AppState getInstance() {
		// Lazily created, and every caller shares this one instance.
		if (instance == null) {
			instance = new AppState();
		}
		return instance;
	}

	/**
	 * Get the navigator <code>GameCanvas</code> instance
	 *
	 * @return the navigator <code>GameCanvas</code> instance
	 */
	public GameCanvas getNavigator() {
		return navigator;
	}

	/**
	 * Set the main navigator for the application
	 *
	 * @param n the navigator for the application
	 */
	public void setNavigator(GameCanvas n) {
		this.navigator = n;
	}

	/**
	 * Get the main <code>MainMenu</code> instance
	 *
	 * @return the main <code>MainMenu</code> instance
	 */
	public MainMenu getMainMenu() {
		return mainMenu;
	}

	/**
	 * Set the main <code>MainMenu</code> instance
	 *
	 * @param mainMenu the main <code>MainMenu</code> instance
	 */
	public void setMainMenu(MainMenu mainMenu) {
		this.mainMenu = mainMenu;
	}

	/**
	 * Get the active <code>DataStore</code> instance
	 *
	 * @return the active <code>DataStore</code> instance
	 */
	public DataStore getDataStore() {
		return dataStore;
	}

	/**
	 * Set the active <code>DataStore</code> instance
	 *
	 * @param dataStore the active <code>DataStore</code> instance
	 */
	public void setDataStore(DataStore dataStore) {
		this.dataStore = dataStore;
	}

	/**
	 * Get the <code>DataStore</code> for the logs
	 *
	 * @return the <code>DataStore</code> for the logs
	 */
	public DataStore getLogStore() {
		return logStore;
	}

	/**
	 * Set the <code>DataStore</code> for the logs
	 *
	 * @param logStore the <code>DataStore</code> for the logs
	 */
	public void setLogStore(DataStore logStore) {
		this.logStore = logStore;
	}

	/**
	 * Get the <code>Vector</code> of accounts
	 *
	 * @return the <code>Vector</code> of accounts
	 */
	public Vector getAccounts() {
		return accounts;
	}

	/**
	 * Set the <code>Vector</code> of accounts
	 *
	 * @param accounts the <code>Vector</code> of accounts
	 */
	public void setAccounts(Vector accounts) {
		this.accounts = accounts;
	}

	/**
	 * Get the login form
	 *
	 * @return the login form
	 */
	public FormBase getLoginForm() {
		return loginForm;
	}

	/**
	 * Set the login form
	 *
	 * @param loginForm the login form
	 */
	public void setLoginForm(FormBase loginForm) {
		this.loginForm = loginForm;
	}

	/**
	 * Get the <code>Configuration</code> instance
	 *
	 * @return the <code>Configuration</code> instance
	 */
	public Configuration getConfiguration() {
		return configuration;
	}

	/**
	 * Set the <code>Configuration</code> instance
	 *
	 * @param config the <code>Configuration</code> instance
	 */
	public void setConfiguration(Configuration config) {
		this.configuration = config;
	}

	/**
	 * Get the user name
	 *
	 * @return the user name
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * Set the user name
	 *
	 * @param userName the user name
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Get the password
	 *
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}

	/**
	 * Set the password
	 *
	 * @param password the password
	 */
	public void setPassword(String password) {
		this.password = password;
	}

	/**
	 * Get the instance of <code>App</code>
	 *
	 * @return the instance of <code>App</code>
	 */
	public App getApp() {
		return app;
	}

	/**
	 * Set the instance of <code>App</code>
	 *
	 * @param app the instance of <code>App</code>
	 */
	public void setApp(App app) {
		this.app = app;
	}

	/**
	 * Get the instance of <code>FilteredChoiceGroup</code>
	 *
	 * @return the instance of <code>FilteredChoiceGroup</code>
	 */
	public FilteredChoiceGroup getAccountChoice() {
		return accountChoice;
	}

	/**
	 * Set the instance of <code>FilteredChoiceGroup</code>
	 *
	 * @param accountChoice the instance of <code>FilteredChoiceGroup</code>
	 */
	public void setAccountChoice(FilteredChoiceGroup accountChoice) {
		this.accountChoice = accountChoice;
	}

	public FormBase getActivationForm() {
		return activationForm;
	}

	public void setActivationForm(FormBase activationForm) {
		this.activationForm = activationForm;
	}

	/**
	 * @return the trackingList
	 */
	public StatusListScreen getTrackingList() {
		return trackingList;
	}

	/**
	 * @param trackingList the trackingList to set
	 */
	public void setTrackingList(StatusListScreen trackingList) {
		this.trackingList = trackingList;
	}

	/**
	 * @return the selectedLog
	 */
	public TransactionLog getSelectedLog() {
		return selectedLog;
	}

	/**
	 * @param selectedLog the selectedLog to set
	 */
	public void setSelectedLog(TransactionLog selectedLog) {
		this.selectedLog = selectedLog;
	}

	/**
	 * @return the newUserName
	 */
	public String getNewUserName() {
		return newUserName;
	}

	/**
	 * @param newUserName the newUserName to set
	 */
	public void setNewUserName(String newUserName) {
		this.newUserName = newUserName;
	}

	/**
	 * @return the latestVersion
	 */
	public String getLatestVersion() {
		return latestVersion;
	}

	/**
	 * @param latestVersion the latestVersion to set
	 */
	public void setLatestVersion(String latestVersion) {
		this.latestVersion = latestVersion;
	}

	/**
	 * Read by showNextScreen and saved by closeLog. Null means there is nothing to warn about or
	 * save.
	 */
	public void setPendingRequest(TransactionLog pendingRequest) {
		this.pendingRequest = pendingRequest;
	}

	public AlertScreen getErrorScreen() {
		return errorScreen;
	}

	/**
	 * Each call replaces the watcher, timing from the current moment. closeLog cancels whichever
	 * watcher is current.
	 */
	public void startTimer() {
		timer = new TimeoutWatcher(System.currentTimeMillis());
		timer.start();
	}

	/**
	 * Clears busy and any pending request before showing the wait screen, and always returns true.
	 */
	public boolean prepareMessage() {
		busy = false;
		pendingRequest = null;
		waitScreen.setText("\u062f\u0631\u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647 \u0633\u0627\u0632\u06cc \u067e\u06cc\u0627\u0645");
		navigator.showDialog(waitScreen, navigator.getCurrentScreen());
		return true;
	}

	public void showConnectingBySms() {
		// Reuses the same wait screen, changing only its text for the SMS channel.
		waitScreen.setText("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062f\u0631 \u0628\u0633\u062a\u0631 \u067e\u06cc\u0627\u0645\u06a9");
		navigator.showDialog(waitScreen, navigator.getCurrentScreen());
	}

	public void showConnectingByInternet() {
		// Same wait screen, with text for the internet channel.
		waitScreen.setText("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062f\u0631 \u0628\u0633\u062a\u0631 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a");
		navigator.showDialog(waitScreen, navigator.getCurrentScreen());
	}

	public boolean isBusy() {
		return busy;
	}

	public void setBusy(boolean busy) {
		this.busy = busy;
	}

	public TimeoutWatcher getTimer() {
		return timer;
	}

}
