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
	private MainMenu userSession;
	private DataStore activeScreen;
	private TransactionLog currentMessage;
	private TransactionLog pendingRequest;
	private DataStore logStore;
	private FormBase loginInfo;
	private FormBase defaultInfo;
	/**
	 * Its firstLogin flag stays 0 until a registration reply succeeds, and it selects the password
	 * form in showDefaultScreen.
	 */
	private Configuration configuration;
	private Vector pendingResults;
	private String serverAddress;
	private String sessionKey;
	private String logName;
	private String locale;
	private App app;
	private FilteredChoiceGroup callback;
	private Gauge statusPanel;
	private boolean busy;
	private StatusListScreen connectionManager;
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
		statusPanel = new Gauge(null, false, -1, 2, StyleSheet.GAUGE_STYLE);
		waitScreen = new AlertScreen("\u0644\u0637\u0641\u0627 \u0645\u0646\u062a\u0638\u0631 \u0628\u0645\u0627\u0646\u06cc\u062f ...", StyleSheet.DEFAULT_STYLE);
		// The gauge is shown on the wait screen as its progress indicator.
		waitScreen.setIndicator(statusPanel);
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
			navigator.setScreen((SizeListener) warningScreen);
		} else {
			showDefaultScreen();
		}
	}

	private void showDefaultScreen() {
		// With pending results, a first login (flag 0) goes to the password form and any other
		// login to the main menu. With none, the login form is shown, or defaultInfo when no login
		// form is set.
		if (pendingResults != null && pendingResults.size() > 0) {
			if (getConfiguration().getFirstLogin() == 0) {
				navigator.setScreen(userSession.getPasswordForm());
			} else {
				navigator.setScreen(userSession);
			}
		} else {
			if (loginInfo == null) {
				navigator.setScreen(defaultInfo);
			} else {
				navigator.setScreen(loginInfo);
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
	public MainMenu getUserSession() {
		return userSession;
	}

	/**
	 * Set the main <code>MainMenu</code> instance
	 *
	 * @param ct the main <code>MainMenu</code> instance
	 */
	public void setUserSession(MainMenu ct) {
		this.userSession = ct;
	}

	/**
	 * Get the active <code>DataStore</code> instance
	 *
	 * @return the active <code>DataStore</code> instance
	 */
	public DataStore getActiveScreen() {
		return activeScreen;
	}

	/**
	 * Set the active <code>DataStore</code> instance
	 *
	 * @param as the active <code>DataStore</code> instance
	 */
	public void setActiveScreen(DataStore as) {
		this.activeScreen = as;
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
	 * @param cl the <code>DataStore</code> for the logs
	 */
	public void setLogStore(DataStore cl) {
		this.logStore = cl;
	}

	/**
	 * Get the <code>Vector</code> of pending results
	 *
	 * @return the <code>Vector</code> of pending results
	 */
	public Vector getPendingResults() {
		return pendingResults;
	}

	/**
	 * Set the <code>Vector</code> of pending results
	 *
	 * @param pr the <code>Vector</code> of pending results
	 */
	public void setPendingResults(Vector pr) {
		this.pendingResults = pr;
	}

	/**
	 * Get the login form
	 *
	 * @return the login form
	 */
	public FormBase getLoginInfo() {
		return loginInfo;
	}

	/**
	 * Set the login form
	 *
	 * @param ci the login form
	 */
	public void setLoginInfo(FormBase ci) {
		this.loginInfo = ci;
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
	 * Get the server address
	 *
	 * @return the server address
	 */
	public String getServerAddress() {
		return serverAddress;
	}

	/**
	 * Set the server address
	 *
	 * @param ip the server address
	 */
	public void setServerAddress(String ip) {
		this.serverAddress = ip;
	}

	/**
	 * Get the session key
	 *
	 * @return the session key
	 */
	public String getSessionKey() {
		return sessionKey;
	}

	/**
	 * Set the session key
	 *
	 * @param sessionKey the session key
	 */
	public void setSessionKey(String sessionKey) {
		this.sessionKey = sessionKey;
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
	public FilteredChoiceGroup getCallback() {
		return callback;
	}

	/**
	 * Set the instance of <code>FilteredChoiceGroup</code>
	 *
	 * @param callback the instance of <code>FilteredChoiceGroup</code>
	 */
	public void setCallback(FilteredChoiceGroup callback) {
		this.callback = callback;
	}

	public FormBase getDefaultInfo() {
		return defaultInfo;
	}

	public void setDefaultInfo(FormBase fi) {
		this.defaultInfo = fi;
	}

	/**
	 * @return the connectionManager
	 */
	public StatusListScreen getConnectionState() {
		return connectionManager;
	}

	/**
	 * @param connectionManager the connectionManager to set
	 */
	public void setConnectionState(StatusListScreen connectionManager) {
		this.connectionManager = connectionManager;
	}

	/**
	 * @return the currentMessage
	 */
	public TransactionLog getCurrentMessage() {
		return currentMessage;
	}

	/**
	 * @param currentMessage the currentMessage to set
	 */
	public void setCurrentMessage(TransactionLog currentMessage) {
		this.currentMessage = currentMessage;
	}

	/**
	 * @return the logName
	 */
	public String getLogName() {
		return logName;
	}

	/**
	 * @param logName the logName to set
	 */
	public void setLogName(String logName) {
		this.logName = logName;
	}

	/**
	 * @return the locale
	 */
	public String getLocale() {
		return locale;
	}

	/**
	 * @param locale the locale to set
	 */
	public void setLocale(String locale) {
		this.locale = locale;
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
		long time = System.currentTimeMillis();
		timer = new TimeoutWatcher(time);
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

	public void connectToServerSms() {
		// Reuses the same wait screen, changing only its text for the SMS channel.
		waitScreen.setText("\u062f\u0631\u062d\u0627\u0644 \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 \u062f\u0631 \u0628\u0633\u062a\u0631 \u067e\u06cc\u0627\u0645\u06a9");
		navigator.showDialog(waitScreen, navigator.getCurrentScreen());
	}

	public void connectToServerInternet() {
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
