package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.rms.RecordStore;

import org.junit.After;
import org.junit.Test;
import org.microemu.MIDletBridge;

import com.teldetra.mb.j2me.app.App;

/**
 * The start as MicroEmulator runs it: App.startApp, the splash, then the registration question
 * for a new phone or the login form for an activated one.
 */
public class AppStartTest {

	@Test
	public void newPhoneReachesTheRegistrationQuestion() throws Exception {
		HeadlessDevice.init();
		clearStore();
		assertTrue(startAndWaitFor(MobileRegistrationItem.class));
	}

	@Test
	public void activatedPhoneReachesTheLoginForm() throws Exception {
		HeadlessDevice.init();
		clearStore();
		AppState.getInstance().setActiveScreen(new DataStore());
		AppState.getInstance().setConfiguration(new com.teldetra.mb.j2me.app.model.Configuration());
		TokenGenerator.generateToken();
		SecureStorage.activate();
		assertTrue(startAndWaitFor(SetupForm.class));
	}

	/** The other tests' screens go to the test MIDlet again. */
	@After
	public void restoreMidlet() {
		MIDletBridge.setCurrentMIDlet(HeadlessDevice.midlet);
	}

	/** Closes the main store as often as it was opened, then deletes it. */
	private static void clearStore() throws Exception {
		RecordStore store = RecordStore.openRecordStore("_data", true);
		try {
			while (true) {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			// closed
		}
		RecordStore.deleteRecordStore("_data");
	}

	private static boolean startAndWaitFor(Class screen) throws Exception {
		App app = new App();
		MIDletBridge.setCurrentMIDlet(app);
		MIDletBridge.getMIDletAccess(app).startApp();
		for (int i = 0; i < 100; i++) {
			Object current = AppState.getInstance().getNavigator().getCurrentScreen();
			if (current != null && screen.isInstance(current)) {
				return true;
			}
			Thread.sleep(100);
		}
		return false;
	}
}
