/*
 * Each test logs in with Phone.menu or Phone.firstLogin, opens a menu entry by its index, sets the
 * public fields of a singleton controller and calls its onCommand the way the form's commands
 * would. Replies arrive on other threads, so the tests poll with short sleeps, bounded by loop
 * counts, before they check the screen, the Bank or the stored records. The helpers at the end
 * fill the password and user-name fields, confirm a done message, wait for a transfer log entry
 * and read a stream to its end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;

import org.junit.AfterClass;
import org.junit.Test;

import bank.Bank;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.teldetra.mb.j2me.app.model.Configuration;

/**
 * Cheque status, password and user-name changes, tracking, settings and the wait/timeout screens,
 * driven through the menu and the controllers as the forms call them, against the stand-in bank.
 */
public class AccountJobsTest {
	/**
	 * This is the same generic error text that UserNameController shows when sending or parsing
	 * fails.
	 */
	private static final String SYSTEM_ERROR = "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a";

	@AfterClass
	public static void bank() {
		Bank.stop();
	}

	@Test
	public void chequeStatusBySms() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		CheckStatusController inquiry = CheckStatusController.getInstance();
		Phone.open(5, CheckStatusForm.class);
		inquiry.onCommand(inquiry.confirmItem, null); // cheque number left empty: nothing goes out
		assertTrue(Phone.current() instanceof CheckStatusForm);
		inquiry.chequeField.setText("500017");
		inquiry.onCommand(inquiry.confirmItem, null);
		Phone.waitFor(InquiryResultForm.class);
		assertEquals("300,000 \u0631\u06cc\u0627\u0644", inquiry.amountLabel.getText());
		assertEquals("20240210", inquiry.dateLabel.getText());
		assertEquals(ErrorMessages.getMessage("REJECTED"), inquiry.statusLabel.getText());
	}

	@Test
	public void chequeStatusWithNoAccountPickedShowsAnError() throws Exception {
		Phone.firstLogin("ali", "ali12345", "ali98765", 1); // two accounts: none is preselected
		CheckStatusController inquiry = CheckStatusController.getInstance();
		Phone.open(5, CheckStatusForm.class);
		inquiry.chequeField.setText("500017");
		inquiry.onCommand(inquiry.confirmItem, null);
		// With no account chosen, confirming ends in the generic error rather than a result form.
		assertEquals(SYSTEM_ERROR, Phone.text());
	}

	@Test
	public void firstPasswordChangeOverInternet() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		PasswordController screen = PasswordController.getInstance();
		Phone.open(6, PasswordForm.class);
		// A wrong old password gets the invalid-old-password message, which replaces the form, so
		// the form is opened again for the second try.
		fill(screen, "wrong", "sara9999", "sara9999", screen.changeFirstButton);
		assertEquals(ErrorMessages.getMessage(ResultCode.INVALID_OLD_PASSWORD_OR_USERNAME.getCode()), Phone.text());
		Phone.open(6, PasswordForm.class);
		fill(screen, "sara5678", "sara9999", "sara9999", screen.changeFirstButton);
		okToMenu();
		assertEquals("sara9999", Bank.get().password("sara"));
	}

	@Test
	public void secondPasswordChangeBySms() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		PasswordController screen = PasswordController.getInstance();
		Phone.open(7, ChangePasswordForm.class);
		screen.oldPasswordField.setText("5678");
		screen.newPasswordField.setText("1234567"); // shorter than 8: refused before sending
		screen.confirmPasswordField.setText("1234567");
		screen.onCommand(screen.changeSecondButton, null);
		assertTrue(Phone.current() instanceof ChangePasswordForm);
		fill(screen, "5678", "12345678", "12345678", screen.changeSecondButton);
		okToMenu();
		assertEquals("12345678", Bank.get().secondPassword("sara"));
	}

	@Test
	public void userNameChangeAndDuplicate() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		UserNameController screen = UserNameController.getInstance();
		changeName(screen, "sarak", ""); // no second password: marked, nothing goes out
		// Phone.errorOf reads the error set on the field, and validateInput puts the
		// required-field text there.
		assertEquals("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a", Phone.errorOf(screen.secondPasswordField));
		// This is the other test user's name, so the Bank refuses the change as a duplicate.
		changeName(screen, "ali", "5678");
		assertTrue(Phone.text().indexOf("\u062a\u0639\u0631\u064a\u0641 \u0634\u062f\u0647") > 0); // "already defined"
		changeName(screen, "sarak", "5678");
		assertNotEquals(SYSTEM_ERROR, Phone.text());
		assertTrue(Bank.get().hasUser("sarak"));
		// The app's user name now equals the new name, which UserNameController.onEvent sets only
		// after a reply that is not a failure.
		assertEquals("sarak", AppState.getInstance().getUserName());
		FormBase done = Phone.message(null);
		// Polls for at most 100 × 20 ms = 2 s for the relay to be installed.
		for (int i = 0; i < 100 && !(done.getCommandListener() instanceof CommandRelay); i++) {
			Thread.sleep(20); // the reply's thread hands the done message to the relay just after showing it
		}
		// The relay is given a null command. The test then expects the login form, unlike
		// okToMenu, which expects the main menu.
		done.getCommandListener().onCommand(null, done);
		assertSame(AppState.getInstance().getLoginForm(), Phone.current());
	}

	@Test
	public void trackingAsksTheBankAboutATransferWithUnknownResult() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		// Sends a transfer of 1000 directly through NetworkSession with the second password,
		// without going through the transfer screens.
		TransferRequest transfer = new TransferRequest();
		transfer.setAmount(1000);
		BankAccount to = new BankAccount();
		to.setValue("0101234567");
		transfer.setDestination(to);
		transfer.setNote("");
		BankAccount from = new BankAccount();
		from.setValue("0209876543");
		transfer.setSource(from);
		NetworkSession.getInstance().send(transfer, "5678");
		DataStore logs = AppState.getInstance().getLogStore();
		String id = waitForLog(logs);
		// The transfer's reply never reached the phone: its result is unknown.
		TransactionLog line = (TransactionLog) logs.load(id);
		// Clearing the result to an empty string and writing the entry back under the same id
		// makes the log look as if no reply had come.
		line.setResult("");
		logs.replace(line, id, id);

		StatusListScreen list = (StatusListScreen) Phone.open(9, StatusListScreen.class);
		assertEquals(1, list.getItemCount());
		assertEquals("\u0627\u0646\u062a\u0642\u0627\u0644 \u0648\u062c\u0647", list.getString(0)); // "transfer"
		assertEquals("-1", list.getStatus(list.getItemAt(0)));
		// Selecting the entry asks the Bank about it, and the answer writes 0 into the log entry,
		// after an empty result was first listed as -1.
		TrackingController.getInstance().onCommand(ListScreen.SELECT, list);
		Phone.waitFor(TrackingReceiptForm.class);
		assertEquals("0", ((TransactionLog) logs.load(id)).getResult());
		TrackingController.getInstance().onCommand(TrackingController.getInstance().cancelItem, Phone.current());
		list = (StatusListScreen) Phone.current();
		// Cancel returns to the list, which now shows the stored 0.
		assertEquals("0", list.getStatus(list.getItemAt(0)));
	}

	@Test
	public void settingsChoiceDecidesTheTransportAndIsSaved() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		SettingsController settings = SettingsController.getInstance();
		Phone.open(10, SettingsScreen.class);
		// Index 0 of the connection choice is saved as connection method 0 under the _cfg record.
		settings.connectionSettings.setSelectedIndex(0, true);
		settings.onCommand(settings.saveItem, null);
		assertEquals(0, ((Configuration) AppState.getInstance().getDataStore().load("_cfg")).getConnectionMethod());
		// No internet from here on: the cheque status can only come by SMS.
		System.setProperty("mb.serverUrl", "http://127.0.0.1:1/ws/");
		CheckStatusController inquiry = CheckStatusController.getInstance();
		Phone.open(5, CheckStatusForm.class);
		inquiry.chequeField.setText("500017");
		inquiry.onCommand(inquiry.confirmItem, null);
		Phone.waitFor(InquiryResultForm.class);
	}

	/**
	 * The SMS network holds the request; the wait screen shows until no answer has come in time,
	 * then the error screen; its cancel returns to the menu, and the late reply is dropped.
	 */
	@Test
	public void timeoutOnSmsThenTheLateReplyIsDropped() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		// The proxy handler blocks on this latch, so the request stays unanswered until the test
		// releases it.
		final CountDownLatch release = new CountDownLatch(1);
		// The real gateway's address is kept so that requests can be forwarded to it and the
		// property restored in finally.
		final String gateway = System.getProperty("mb.smsGateway");
		HttpServer slowNetwork = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slowNetwork.createContext("/", new HttpHandler() {
			public void handle(HttpExchange ex) throws java.io.IOException {
				try {
					release.await();
				} catch (InterruptedException e) {
					return;
				}
				// Once released, the handler forwards the SMS body to the real gateway and copies
				// its reply and its Sms-Port header back.
				HttpURLConnection c = (HttpURLConnection) new URL(gateway).openConnection();
				c.setDoOutput(true);
				OutputStream out = c.getOutputStream();
				out.write(read(ex.getRequestBody()));
				out.close();
				byte[] reply = read(c.getInputStream());
				ex.getResponseHeaders().set("Sms-Port", c.getHeaderField("Sms-Port"));
				// HttpServer reads -1 as no body; 0 would mean a chunked reply of unknown length.
				ex.sendResponseHeaders(200, reply.length == 0 ? -1 : reply.length);
				ex.getResponseBody().write(reply);
				ex.close();
			}
		});
		slowNetwork.start();
		System.setProperty("mb.smsGateway", "http://127.0.0.1:" + slowNetwork.getAddress().getPort() + "/sms");
		try {
			CheckStatusController inquiry = CheckStatusController.getInstance();
			Phone.open(5, CheckStatusForm.class);
			inquiry.chequeField.setText("500017");
			inquiry.onCommand(inquiry.confirmItem, null);
			AppState app = AppState.getInstance();
			// Waits up to 100 × 50 ms = 5 s for a timer that is running and not cancelled.
			for (int i = 0; i < 100 && (app.getTimer() == null || app.getTimer().cancelled); i++) {
				Thread.sleep(50);
			}
			assertSame(app.waitScreen, Phone.current());
			app.getTimer().worker.interrupt(); // the 140 s are up
			for (int i = 0; i < 100 && Phone.current() == app.waitScreen; i++) {
				Thread.sleep(50);
			}
			assertSame(app.getErrorScreen(), Phone.current());
			// Presses the error screen's first command, which leads to the main menu.
			app.getErrorScreen().getCommandListener().onCommand((AppCommand) app.getErrorScreen().getCommands()[0], Phone.current());
			assertSame(app.getMainMenu(), Phone.current());
			release.countDown();
			// Waits for the late reply to be logged against the first log entry, then 300 ms more
			// for any handler to change the screen. The menu staying in place shows the reply was
			// dropped.
			for (int i = 0; i < 100 && ((TransactionLog) app.getLogStore().load(app.getLogStore().getIds()[0])).getResult() == null; i++) {
				Thread.sleep(50);
			}
			Thread.sleep(300);
			assertSame(app.getMainMenu(), Phone.current());
		} finally {
			// countDown on a latch already at zero does nothing, so this call only frees the
			// handler if the test failed before its release.
			release.countDown();
			slowNetwork.stop(0);
			System.setProperty("mb.smsGateway", gateway);
		}
	}

	private static void fill(PasswordController screen, String old, String fresh, String repeat, AppCommand button) {
		screen.oldPasswordField.setText(old);
		screen.newPasswordField.setText(fresh);
		screen.confirmPasswordField.setText(repeat);
		screen.onCommand(button, null);
	}

	/**
	 * Opens the user-name form, keeps the current name fixed and makes the confirmation equal to
	 * the new name. Only the empty, length and second-password checks can then stop the request.
	 */
	private static void changeName(UserNameController screen, String name, String secondPassword) throws Exception {
		Phone.open(8, UserNameForm.class);
		screen.currentUserNameField.setText("sara");
		screen.newUserNameField.setText(name);
		screen.confirmUserNameField.setText(name);
		screen.secondPasswordField.setText(secondPassword);
		screen.onCommand(screen.confirmButton, null);
	}

	/** The done message's confirm returns to the menu. */
	private static void okToMenu() throws Exception {
		FormBase done = Phone.message(null);
		assertNotEquals(SYSTEM_ERROR, ((TextItem) done.itemList.get(0)).getText());
		done.getCommandListener().onCommand(null, done);
		assertSame(AppState.getInstance().getMainMenu(), Phone.current());
	}

	/**
	 * Checks only the newest log id, for up to 200 × 50 ms = 10 s. Service code 06 is the
	 * transfer's, and a non-null result means its reply was logged.
	 */
	private static String waitForLog(DataStore logs) throws Exception {
		for (int i = 0; i < 200; i++) {
			String[] ids = logs.getIds();
			TransactionLog line = (TransactionLog) logs.load(ids[ids.length - 1]);
			if ("06".equals(line.getServiceCode()) && line.getResult() != null) {
				return ids[ids.length - 1];
			}
			Thread.sleep(50);
		}
		throw new AssertionError("the transfer was not logged");
	}

	private static byte[] read(InputStream in) throws java.io.IOException {
		java.io.ByteArrayOutputStream buf = new java.io.ByteArrayOutputStream();
		byte[] b = new byte[4096];
		// Copies until read returns -1 at the end of the stream, then closes the stream.
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		in.close();
		return buf.toByteArray();
	}
}
