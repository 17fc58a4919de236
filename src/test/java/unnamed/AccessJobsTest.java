/*
 * Each test reaches the screen under test through the Phone helpers, runs against the Bank server,
 * and checks the text or screen that results. The last login argument is 1 for internet and 0 for
 * SMS. Controllers and AppState are singletons that every test shares, so each test logs in again
 * first. The exit test restores the App and the emulator context it replaces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

import bank.Bank;

import com.teldetra.mb.j2me.app.App;
import com.teldetra.mb.j2me.app.model.Configuration;

/**
 * The access jobs after registration: login errors and the update notice, the
 * account list, the forced first-password change and exit, against the
 * stand-in bank.
 */
public class AccessJobsTest {
	@AfterClass
	public static void bank() {
		// Stops the Bank server once, after all tests of this class have run.
		Bank.stop();
	}

	@Test
	public void backToLoginThenWrongPasswordOverInternetShowsItsMessage() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		// The main menu's back leaves the logged-in menu for the login form.
		MainMenuController.getInstance().onCommand(MainMenuController.getInstance().backItem, AppState.getInstance().getMainMenu());
		Phone.waitFor(LoginForm.class);
		Phone.login("sara", "wrong123", 1);
		assertEquals("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
				Phone.text());
		// Back leads to the login form again, not to the menu of the earlier login.
		Phone.message(null).getCommandListener().onCommand(MainMenuController.getInstance().backItem, null);
		Phone.waitFor(LoginForm.class);
	}

	@Test
	public void loginBySmsFromAnotherSimShowsItsMessage() throws Exception {
		Phone.register("sara");
		// The mb.phoneNumber property is set to another number before the SMS login. It is not
		// reset afterwards, so it stays set for the rest of the JVM run.
		System.setProperty("mb.phoneNumber", "09120000009");
		Phone.login("sara", "sara5678", 0);
		assertTrue(Phone.text().startsWith("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u06af\u0648\u0634\u06cc"));
	}

	@Test
	public void otherServerVersionShowsTheUpdateNotice() throws Exception {
		Phone.register("sara");
		Field version = Bank.class.getDeclaredField("version");
		version.setAccessible(true);
		// Reflection overwrites the Bank's private version field, so the server answers with a
		// version other than its own default.
		version.set(Bank.get(), "j103");
		// A firstLogin of 1 is the value saved after the forced first change, so this login is not
		// treated as a first login.
		AppState.getInstance().getConfiguration().setFirstLogin(1);
		Phone.login("sara", "sara5678", 1);
		assertTrue(Phone.text().startsWith("\u0646\u0633\u062e\u0647 \u0646\u0631\u0645 \u0627\u0641\u0632\u0627\u0631"));
	}

	@Test
	public void accountListShowsEachAccountAndBalance() throws Exception {
		Phone.firstLogin("ali", "ali12345", "ali98765", 1);
		// The login reply has no balances; a statement of the first account sets its balance.
		Phone.open(1, StatementForm.class);
		AppState.getInstance().getAccountChoice().setSelected(0, true);
		StatementController statement = StatementController.getInstance();
		statement.onCommand(statement.confirmItem, (SizeListener) null);
		statement.onCommand(statement.backItem, Phone.message("\u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628"));
		AccountListForm list = (AccountListForm) Phone.open(0, AccountListForm.class);
		Field cells = TableItem.class.getDeclaredField("cells");
		cells.setAccessible(true);
		// Reads the private cells table of the first item. Row 0 is not checked; rows 1 and 2 hold
		// the two accounts, with the formatted balance in column 0 and the account number in
		// column 1.
		String[][] rows = (String[][]) cells.get(list.itemList.get(0));
		assertEquals("0101234567", rows[1][1]);
		assertEquals(AmountFormatter.format("5000000"), rows[1][0]);
		assertEquals("0107654321", rows[2][1]);
		// The menu's back (equal to the list's, but the menu's) has left the soft keys.
		Method offered = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
		offered.setAccessible(true);
		// getCommands is not public on Displayable, so reflection reads the soft keys the canvas
		// offers now.
		Vector commands = (Vector) offered.invoke(GameCanvas.getInstance());
		assertEquals(1, commands.size());
		assertSame(AccountListController.getInstance().backItem, commands.elementAt(0));
		AccountListController.getInstance().onCommand(AccountListController.getInstance().backItem, (Item) list.itemList.get(0));
		Phone.waitFor(MainMenu.class);
	}

	@Test
	public void firstLoginBySmsForcesThePasswordChange() throws Exception {
		Phone.firstLogin("ali", "ali12345", "ali98765", 0);
		assertEquals("ali98765", Bank.get().password("ali"));
		assertEquals(1, ((Configuration) AppState.getInstance().getDataStore().load("_cfg")).getFirstLogin());
	}

	@Test
	public void exitEntryEndsTheMidlet() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		final boolean[] destroyed = { false };
		// The anonymous subclass records destroyApp through a one-element array, because a local
		// variable it captures must be final.
		App app = new App() {
			protected void destroyApp(boolean unconditional) {
				destroyed[0] = true;
			}
		};
		App running = AppState.getInstance().getApp();
		AppState.getInstance().setApp(app);
		// The emulator ends a context of its own, not the one the later tests run in.
		MIDletContext shared = MIDletBridge.getMIDletContext();
		MIDletBridge.setThreadMIDletContext(new MIDletContext());
		try {
			Phone.select(11);
		} finally {
			// Restores the app, the thread's context and the current MIDlet even when select
			// throws, so the later tests run on the shared emulator state.
			AppState.getInstance().setApp(running);
			MIDletBridge.setThreadMIDletContext(shared);
			MIDletBridge.setCurrentMIDlet(HeadlessDevice.midlet);
		}
		assertTrue(destroyed[0]);
	}
}
