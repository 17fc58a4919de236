package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MIDletContext;

import bank.Bank;

import com.teldetra.mb.j2me.app.App;
import com.teldetra.mb.j2me.app.model.Configuration;

/**
 * The access jobs (issue 8) after registration: help, login errors, the main menu's entries, the
 * account list, the forced first-password change and exit, against the stand-in bank.
 */
public class AccessJobsTest {
	@BeforeClass
	public static void device() throws Exception {
		HeadlessDevice.init();
	}

	@AfterClass
	public static void bank() {
		StandInBank.stop();
	}

	@After
	public void restoreMidlet() {
		MIDletBridge.setCurrentMIDlet(HeadlessDevice.midlet);
		System.clearProperty("mb.phoneNumber");
	}

	@Test
	public void helpBackReturnsToTheQuestion() throws Exception {
		RegisterAndLoginTest.newPhone();
		Method start = App.class.getDeclaredMethod("startApp");
		start.setAccessible(true);
		start.invoke(new App());
		MenuForm question = MenuForm.getInstance();
		question.onCommand(question.noButton, RegisterAndLoginTest.waitFor(MobileRegistrationItem.class));
		SizeListener help = RegisterAndLoginTest.waitFor(BankHelpScreen.class);
		question.onCommand(question.backCommand, help);
		RegisterAndLoginTest.waitFor(MobileRegistrationItem.class);
	}

	@Test
	public void backToLoginThenWrongPasswordOverInternetShowsItsMessage() throws Exception {
		menu("sara", "sara5678");
		LoginScreen.getInstance().onCommand(LoginScreen.getInstance().backItem, AppState.getInstance().getUserSession());
		RegisterAndLoginTest.waitFor(SetupForm.class);
		login("sara", "wrong123", 1);
		assertEquals("\u0646\u0627\u0645 \u06a9\u0627\u0631\u0628\u0631\u06cc \u06cc\u0627 \u06a9\u0644\u0645\u0647 \u0631\u0645\u0632 \u0627\u0634\u062a\u0628\u0627\u0647 \u0645\u06cc \u0628\u0627\u0634\u062f \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f",
				shownMessage());
		// Back leads to the login form again, not to the menu of the earlier login.
		LoginScreen.getInstance().operationForm.getCommandListener().onCommand(LoginScreen.getInstance().backItem, null);
		RegisterAndLoginTest.waitFor(SetupForm.class);
	}

	@Test
	public void loginBySmsFromAnotherSimShowsItsMessage() throws Exception {
		RegisterAndLoginTest.register("sara", "09120000002");
		System.setProperty("mb.phoneNumber", "09120000009");
		login("sara", "sara5678", 0);
		assertTrue(shownMessage().startsWith("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0631 \u0631\u0648\u06cc \u0627\u06cc\u0646 \u06af\u0648\u0634\u06cc"));
	}

	@Test
	public void menuEntriesOpenTheirForms() throws Exception {
		menu("sara", "sara5678");
		Class[] forms = { AccountListForm.class, StatementForm.class, TransferForm.class, BillPaymentScreen.class,
				InsurancePaymentForm.class, CheckStatusForm.class, PasswordForm.class, ChangePasswordForm.class,
				AccountForm.class, StatusListScreen.class, SettingsScreen.class };
		for (int i = 0; i < forms.length; i++) {
			select(i);
			RegisterAndLoginTest.waitFor(forms[i]);
		}
	}

	@Test
	public void accountListShowsEachAccountAndBalance() throws Exception {
		menu("ali", "ali12345");
		// The login reply has no balances; a statement or a payment sets them.
		((PaymentEntry) AppState.getInstance().getPendingResults().elementAt(0)).setAmount(new Long(5000000));
		((PaymentEntry) AppState.getInstance().getPendingResults().elementAt(1)).setAmount(new Long(200000));
		select(0);
		AccountListForm list = (AccountListForm) RegisterAndLoginTest.waitFor(AccountListForm.class);
		Field cells = TableItem.class.getDeclaredField("cells");
		cells.setAccessible(true);
		String[][] rows = (String[][]) cells.get(list.itemList.get(0));
		assertEquals("0101234567", rows[1][1]);
		assertEquals(AmountFormatter.format("5000000"), rows[1][0]);
		assertEquals("0107654321", rows[2][1]);
		assertEquals(AmountFormatter.format("200000"), rows[2][0]);
		// The menu's back (equal to the list's, but the menu's) has left the soft keys.
		Method offered = javax.microedition.lcdui.Displayable.class.getDeclaredMethod("getCommands");
		offered.setAccessible(true);
		Vector commands = (Vector) offered.invoke(GameCanvas.getInstance());
		assertEquals(1, commands.size());
		assertSame(Clock.getInstance().backItem, commands.elementAt(0));
		Clock.getInstance().onCommand(Clock.getInstance().backItem, (Item) list.itemList.get(0));
		RegisterAndLoginTest.waitFor(MainMenu.class);
	}

	@Test
	public void firstLoginBySmsForcesThePasswordChange() throws Exception {
		RegisterAndLoginTest.register("ali", "09120000001");
		login("ali", "ali12345", 0);
		SizeListener form = RegisterAndLoginTest.waitFor(PasswordForm.class);
		RegistrationScreen change = RegistrationScreen.getInstance();
		change.passwordField.setText("ali12345");
		change.currentPasswordField.setText("ali98765");
		change.newPasswordField.setText("ali98765");
		change.operationForm = null;
		change.onCommand(change.changeButton, form);
		for (int i = 0; i < 300 && AppState.getInstance().getNavigator().getCurrentScreen() != change.operationForm; i++) {
			Thread.sleep(50);
		}
		assertEquals("ali98765", Bank.get().password("ali"));
		assertEquals(1, ((Configuration) AppState.getInstance().getActiveScreen().load("_cfg")).getFirstLogin());
		change.operationForm.getCommandListener().onCommand(change.confirmItem, change.operationForm);
		RegisterAndLoginTest.waitFor(MainMenu.class);
	}

	@Test
	public void exitEntryEndsTheMidlet() throws Exception {
		menu("sara", "sara5678");
		final boolean[] destroyed = { false };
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
			select(11);
		} finally {
			AppState.getInstance().setApp(running);
			MIDletBridge.setThreadMIDletContext(shared);
		}
		assertTrue(destroyed[0]);
	}

	/** Registers the user's phone and logs in over the internet with the first change done. */
	private static void menu(String user, String password) throws Exception {
		RegisterAndLoginTest.register(user, user.equals("ali") ? "09120000001" : "09120000002");
		AppState.getInstance().getConfiguration().setFirstLogin(1);
		login(user, password, 1);
		RegisterAndLoginTest.waitFor(MainMenu.class);
	}

	private static void login(String user, String password, int connectionMethod) throws Exception {
		AppState.getInstance().getConfiguration().setConnectionMethod(connectionMethod);
		ScreenContext login = ScreenContext.getInstance();
		login.userNameField.setText(user);
		login.passwordField.setText(password);
		login.onCommand(login.actionItem, AppState.getInstance().getNavigator().getCurrentScreen());
	}

	/** The menu entry chosen as the menu sends it. */
	private static void select(int entry) {
		MainMenu menu = AppState.getInstance().getUserSession();
		menu.focus(menu.getItemAt(entry));
		LoginScreen.getInstance().onCommand(BaseMenu.SELECT, menu);
	}

	/** The text of the message screen the login shows. */
	private static String shownMessage() throws Exception {
		FormBase shown = LoginScreen.getInstance().operationForm;
		for (int i = 0; i < 300 && (shown == null || AppState.getInstance().getNavigator().getCurrentScreen() != shown); i++) {
			Thread.sleep(50);
			shown = LoginScreen.getInstance().operationForm;
		}
		assertSame(shown, AppState.getInstance().getNavigator().getCurrentScreen());
		return ((FormItem) shown.itemList.get(0)).getText();
	}
}
