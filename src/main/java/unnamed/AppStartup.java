/*
 * Drives application start. The constructor stores the app and the shared canvas navigator in
 * AppState, and showSplash puts a splash screen on that navigator. loadAndStart then opens the
 * data and log stores, loads the configuration, holds the splash for a minimum time and opens
 * either the login or the registration screen. The constructor must run before the other methods,
 * because each of them reads the navigator from AppState. withTarget passes lookups on to the
 * handler registry.
 */
package unnamed;

import com.teldetra.mb.j2me.app.App;
import com.teldetra.mb.j2me.app.model.Configuration;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public class AppStartup implements ReplyListener, SplashListener {
	
    public AppStartup(App app) {
		AppState.getInstance().setApp(app);
		AppState.getInstance().setNavigator(GameCanvas.initialize(app));
	}
	
	public void showSplash() {
		String splashImage = "/Splash.png";
		Image image = null;
		// A load failure is only logged, and the splash is still built and shown with a null
		// image.
		try {
			image = Image.createImage(splashImage);
		} catch (Exception e) {
			Log.log("error", "com.teldetra.mb.j2me.app.control.InitialController",
					87, "Unable to load splash image " + splashImage, e);
		}
		SplashScreen splash = new SplashScreen(image, 0xFFFFFF, this);
		// The version text and the label are joined; the display lays out the Persian text itself.
		splash.setMessage(" " + "1.0.2" + " " + " \u0646\u0633\u062e\u0647", 0);
		AppState.getInstance().getNavigator().setScreen(splash);
	}
	
	public void onPause() {
	}

	public void onResume() {
	}

	public void loadAndStart() {
		long startTime = System.currentTimeMillis();
		AppState.getInstance().setDataStore(new DataStore());
		try {
			// A failure to open the log store only prints the trace, and startup continues.
			AppState.getInstance().setLogStore(new DataStore("_log"));
		} catch (IOException e) {
			e.printStackTrace();
		}
		AppState.getInstance().setConfiguration(loadConfiguration());
		// Example: if loading took 400 ms the thread sleeps 1100 ms more, and at 1500 ms or more
		// it does not sleep at all.
		long duration = System.currentTimeMillis() - startTime;
		// keep the splash screen visible for at least 1.5 seconds
		if (duration < 1500l) {
			try {
				Thread.sleep(1500l - duration);
			} catch (InterruptedException e) {
			}
		}
		AppRegistry.getInstance().setListener(this);
		// A verified store opens the login form. Otherwise the registration screen opens.
		if (SecureStorage.verify())
			openLoginForm();
		else
			openStartScreen();
	}
	
	/**
	 * Falls back to a new default Configuration when the stored "_cfg" entry is missing or cannot
	 * be read. A stored object of another type would fail the cast.
	 */
	private Configuration loadConfiguration() {
		Object config = loadSetting("_cfg");
		if (config == null)
			config = new Configuration();
		return (Configuration) config;
	}
	
	/**
	 * Maps an IOException from the data store to null, so callers treat read errors like missing
	 * keys.
	 */
	private Object loadSetting(String key) {
		try {
			return AppState.getInstance().getDataStore().load(key);
		} catch (IOException e) {
			return null;
		}
	}
	
	private void openStartScreen() {
		MobileRegistrationForm form = new MobileRegistrationForm(FirstRunController.getInstance());
		AppState.getInstance().getNavigator().setScreen(form);
	}
	
	/**
	 * Stores the new form in AppState first, then shows the form that AppState holds.
	 */
	public synchronized void openLoginForm() {
		LoginForm form = new LoginForm(LoginController.getInstance());
		AppState.getInstance().setLoginForm(form);
		AppState.getInstance().getNavigator().setScreen(AppState.getInstance().getLoginForm());
	}

	public void onEvent(String reply, ServiceType type) {
	}

	/**
	 * Looks up the handler registered for this service type. The cast fails if the registered
	 * object is not a ReplyListener.
	 */
	public ReplyListener withTarget(ServiceType type) {
		return (ReplyListener) ReplyListenerRegistry.getInstance().getHandlers().get(type);
	}

}
