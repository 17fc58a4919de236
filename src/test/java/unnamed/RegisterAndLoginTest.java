package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;

import javax.microedition.rms.RecordStore;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import bank.Bank;

import com.teldetra.mb.j2me.app.App;

/**
 * Registering a new phone by SMS and logging in over the internet, from the app's start, against
 * the stand-in bank and the SMS stand-in.
 */
public class RegisterAndLoginTest {
	@BeforeClass
	public static void device() throws Exception {
		HeadlessDevice.init();
	}

	@AfterClass
	public static void bank() {
		StandInBank.stop();
	}

	@Test
	public void registrationBySmsReachesLoginFormAndRegistersPhone() throws Exception {
		register("ali", "09120000001");
		assertTrue(SecureStorage.verify());
		assertEquals("09120000001", Bank.get().deviceOf("ali"));
		assertEquals("09120000001", AppState.getInstance().getConfiguration().getUserAccessParam());
	}

	@Test
	public void loginOverInternetReachesMainMenu() throws Exception {
		register("sara", "09120000002");
		// No SMS network from here on: the login can only go over the internet.
		System.clearProperty("mb.smsGateway");
		AppState.getInstance().getConfiguration().setConnectionMethod(1);
		AppState.getInstance().getConfiguration().setFirstLogin(1);
		ScreenContext login = ScreenContext.getInstance();
		login.userNameField.setText("sara");
		login.passwordField.setText("sara5678");
		login.onCommand(login.actionItem, AppState.getInstance().getNavigator().getCurrentScreen());
		waitFor(MainMenu.class);
		assertEquals("0209876543", ((PaymentEntry) AppState.getInstance().getPendingResults().elementAt(0)).getValue());
	}

	/** A new phone with this number starts the app and registers as the user by SMS. */
	static void register(String user, String phone) throws Exception {
		newPhone();
		StandInBank.start();
		System.setProperty("mb.phoneNumber", phone);
		App app = new App();
		Method start = App.class.getDeclaredMethod("startApp");
		start.setAccessible(true);
		start.invoke(app);
		MenuForm question = MenuForm.getInstance();
		question.onCommand(question.yesButton, waitFor(MobileRegistrationItem.class));
		SendScreen activation = SendScreen.getInstance();
		activation.fileField.setText(user);
		activation.onCommand(activation.sendButton, waitFor(PendingRequest.class));
		waitFor(SetupForm.class);
	}

	/** Empties the phone's record stores. */
	static void newPhone() throws Exception {
		String[] names = RecordStore.listRecordStores();
		for (int i = 0; names != null && i < names.length; i++) {
			RecordStore store = RecordStore.openRecordStore(names[i], false);
			for (int id = 1; id < store.getNextRecordID(); id++) {
				try {
					store.deleteRecord(id);
				} catch (Exception e) {
					// already deleted
				}
			}
			store.closeRecordStore();
		}
	}

	static SizeListener waitFor(Class screen) throws Exception {
		SizeListener shown = null;
		for (int i = 0; i < 300; i++) {
			shown = GameCanvas.initialize(null).getCurrentScreen();
			if (screen.isInstance(shown)) {
				return shown;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("shown: " + shown + ", expected a " + screen.getName());
	}
}
