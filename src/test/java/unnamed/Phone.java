package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import javax.microedition.rms.RecordStore;

import bank.Bank;
import bank.BankChannel;
import bank.Start;

import com.teldetra.mb.j2me.app.App;

/**
 * Test helper: a phone on the headless device, driven as its user does through the forms'
 * controllers, against the stand-in bank (stubs/bank, in-process) or the bank's side of the channel.
 */
class Phone {

	/**
	 * A new phone: the last request's worker done (an earlier test's request may still be under
	 * way, and it saves the key record), the device up, its record stores emptied, no account picker
	 * built yet.
	 */
	static void newPhone() throws Exception {
		Field worker = AppRegistry.class.getDeclaredField("worker");
		worker.setAccessible(true);
		AsyncFetch last = (AsyncFetch) worker.get(null);
		if (last != null) {
			last.worker.join(10000);
		}
		HeadlessDevice.init();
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
		AppState.getInstance().setAccountChoice(null);
	}

	/** Starts the app as MicroEmulator does. */
	static void start() throws Exception {
		Method start = App.class.getDeclaredMethod("startApp");
		start.setAccessible(true);
		start.invoke(new App());
	}

	/**
	 * A new phone with the user's mobile number (seeded in bank-data.txt: ali 09120000001, sara
	 * 09120000002), a fresh bank on a free port with the system properties that point the app at
	 * it, the phone registered by SMS.
	 */
	static void register(String user) throws Exception {
		newPhone();
		Bank.start(0);
		Start.pointAppAt(Bank.getPort());
		System.setProperty("mb.phoneNumber", user.equals("ali") ? "09120000001" : "09120000002");
		start();
		FirstRunController question = FirstRunController.getInstance();
		question.onCommand(question.yesButton, waitFor(MobileRegistrationForm.class));
		ActivationController activation = ActivationController.getInstance();
		activation.userNameField.setText(user);
		activation.onCommand(activation.sendButton, waitFor(ActivationForm.class));
		waitFor(LoginForm.class);
	}

	/** Sends the login form, by SMS (connection method 0) or over the internet (1). */
	static void login(String user, String password, int method) {
		AppState.getInstance().getConfiguration().setConnectionMethod(method);
		LoginController login = LoginController.getInstance();
		login.userNameField.setText(user);
		login.passwordField.setText(password);
		login.onCommand(login.loginItem, current());
	}

	/** The user's phone registered and logged in, the first-password change done: the main menu. */
	static MainMenu menu(String user, String password, int method) throws Exception {
		register(user);
		AppState.getInstance().getConfiguration().setFirstLogin(1);
		login(user, password, method);
		return (MainMenu) waitFor(MainMenu.class);
	}

	/** The user's first login: the forced password change from password to fresh, then the main menu. */
	static MainMenu firstLogin(String user, String password, String fresh, int method) throws Exception {
		register(user);
		login(user, password, method);
		SizeListener form = waitFor(PasswordForm.class);
		PasswordController change = PasswordController.getInstance();
		change.oldPasswordField.setText(password);
		change.newPasswordField.setText(fresh);
		change.confirmPasswordField.setText(fresh);
		change.onCommand(change.changeFirstButton, form);
		message(null).getCommandListener().onCommand(change.confirmItem, current());
		return (MainMenu) waitFor(MainMenu.class);
	}

	/** Chooses the main menu's entry as the menu hands it to its listener. */
	static void select(int entry) {
		MainMenu menu = AppState.getInstance().getMainMenu();
		AppState.getInstance().getNavigator().setScreen(menu);
		menu.focus(menu.getItemAt(entry));
		MainMenuController.getInstance().onCommand(ListScreen.SELECT, menu);
	}

	static SizeListener open(int entry, Class form) throws Exception {
		select(entry);
		return waitFor(form);
	}

	static SizeListener current() {
		return GameCanvas.initialize(null).getCurrentScreen();
	}

	static SizeListener waitFor(Class screen) throws Exception {
		SizeListener shown = current();
		for (int i = 0; i < 300 && !screen.isInstance(shown); i++) {
			Thread.sleep(50);
			shown = current();
		}
		if (!screen.isInstance(shown)) {
			throw new AssertionError("shown: " + shown + ", expected a " + screen.getName());
		}
		return shown;
	}

	/** Waits for a message or result screen (title null: any) and gives it. */
	static FormBase message(String title) throws Exception {
		for (int i = 0; i < 300; i++) {
			SizeListener shown = current();
			if (shown != null && shown.getClass() == FormBase.class && ((FormBase) shown).itemList.get(0) instanceof TextItem
					&& (title == null || title.equals(((FormBase) shown).getTitle()))) {
				return (FormBase) shown;
			}
			Thread.sleep(50);
		}
		throw new AssertionError("no screen " + title + ": " + current());
	}

	/** The text of the message screen that comes next. */
	static String text() throws Exception {
		return ((TextItem) message(null).itemList.get(0)).getText();
	}

	/** The error a form marks on the field. */
	static String errorOf(TextField field) throws Exception {
		Field error = TextField.class.getDeclaredField("error");
		error.setAccessible(true);
		return (String) error.get(field);
	}

	/** A phone registered with the bank's channel as "phone", its keys in this fresh store. */
	static BankChannel channel(String store) throws Exception {
		HeadlessDevice.init();
		System.setProperty("mb.serverKey", BankChannel.bootstrapKey());
		restart(store);
		BankChannel bank = new BankChannel();
		String bankKey = bank.register("phone", TokenGenerator.generateToken());
		CryptoUtil.decode(bank.encrypt("phone", "0,1," + BankChannel.operationalKey()));
		CryptoUtil.exchangeKeys(bankKey);
		SecureStorage.activate();
		return bank;
	}

	/** As after a new start: the store opened again, the key record not yet read. */
	static void restart(String store) throws Exception {
		AppState.getInstance().setDataStore(new DataStore(store));
		Field loaded = SecureStorage.class.getDeclaredField("loaded");
		loaded.setAccessible(true);
		loaded.setBoolean(null, false);
		Field record = SecureStorage.class.getDeclaredField("keyRecord");
		record.setAccessible(true);
		record.set(null, new TripleBlockRecord());
	}
}
