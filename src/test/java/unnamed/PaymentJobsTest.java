/*
 * Runs each payment job end to end. Phone.menu registers a fresh phone against a newly started
 * bank, logs in by the chosen connection method and waits for the main menu; Phone.open then picks
 * a numbered entry, and the test fills that controller's fields and fires its commands. Outcomes
 * are read in three places: the message screen that follows, the balance the app now holds for the
 * first account, and the bank's own balances. Those start at 12,000,000 for SARA and 5,000,000 for
 * ALI, as the transfer test shows. Each test starts its own phone and bank, and only the last bank
 * is stopped after the class.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

import bank.Bank;

/**
 * Statement, transfer, bill payment and insurance payment as sara runs them from the main menu,
 * by SMS (connection method 0) or over the internet (1), against the stand-in bank.
 */
public class PaymentJobsTest {
	/**
	 * SARA is the first account the app lists after that user logs in; ALI is the destination of
	 * the transfers.
	 */
	static final String SARA = "0209876543";
	static final String ALI = "0101234567";
	/**
	 * The message compared when a payment runs with no account picked.
	 */
	private static final String SYSTEM_ERROR = "\u062e\u0637\u0627\u06cc \u0633\u06cc\u0633\u062a\u0645\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a";

	@AfterClass
	public static void bank() {
		// Each test starts the bank again through Phone.menu or firstLogin, so only the last one
		// is still running here.
		Bank.stop();
	}

	@Test
	public void statementBySmsListsEntriesAndSetsBalance() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		// Main menu entry 1 opens the statement form.
		Phone.open(1, StatementForm.class);
		StatementController statement = StatementController.getInstance();
		statement.onCommand(statement.confirmItem, (SizeListener) null);
		FormBase result = Phone.message("\u0635\u0648\u0631\u062a\u062d\u0633\u0627\u0628");
		// Items 1 and 2 of the result screen show 12000000 grouped by thousands, each followed by
		// text, and item 2 has a further word after it.
		assertEquals("12,000,000 \u0631\u06cc\u0627\u0644", ((TextItem) result.itemList.get(1)).getText());
		assertEquals("12,000,000 \u0631\u06cc\u0627\u0644 \u0648\u0627\u0631\u06cc\u0632", ((TextItem) result.itemList.get(2)).getText());
		// The statement updates the balance the app holds for the account, and not only the
		// screen.
		assertEquals(new Long(12000000), balance());
		// Back on the result screen returns to the main menu.
		statement.onCommand(statement.backItem, result);
		assertTrue(Phone.current() instanceof MainMenu);
	}

	@Test
	public void transferOverInternetInTwoSteps() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		TransferController transfer = TransferController.getInstance();
		Phone.open(2, TransferForm.class);
		// Confirming with both fields empty marks the destination and the amount with the same
		// required-field error, and the form stays.
		transfer.onCommand(transfer.confirmItem, null);
		assertEquals("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a", Phone.errorOf(transfer.destinationField));
		assertEquals(Phone.errorOf(transfer.destinationField), Phone.errorOf(transfer.amountField));
		transfer.destinationField.setText(ALI);
		transfer.amountField.setText("500000");
		// With both fields filled, the controller fetches the destination's owner, shows it on the
		// details form and waits there for the second password.
		transfer.onCommand(transfer.confirmItem, null);
		Phone.waitFor(TransferDetailsForm.class);
		assertEquals("\u0639\u0644\u06cc \u0645\u062d\u0645\u062f\u06cc", transfer.ownerLabel.getText());
		transfer.secondPasswordField.setText("5678");
		transfer.onCommand(transfer.confirmCommand, null);
		FormBase done = Phone.message("\u067e\u06cc\u0627\u0645");
		assertEquals(ErrorMessages.getMessage(ResultCode.SUCCESS.getCode()), ((TextItem) done.itemList.get(0)).getText());
		// 12,000,000 − 500,000 leaves 11,500,000 in the app, and the bank raises ALI from
		// 5,000,000 to 5,500,000.
		assertEquals(new Long(11500000), balance());
		assertEquals(5500000, Bank.get().balance(ALI));
	}

	@Test
	public void transferWithoutSecondPasswordSendsNothingAndTooLargeIsRefused() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		TransferController transfer = TransferController.getInstance();
		Phone.open(2, TransferForm.class);
		transfer.destinationField.setText(ALI);
		// 99,000,000 is more than SARA's 12,000,000, so the bank must refuse it.
		transfer.amountField.setText("99000000");
		transfer.onCommand(transfer.confirmItem, null);
		SizeListener details = Phone.waitFor(TransferDetailsForm.class);
		// With the second password empty, the details form is still shown half a second later and
		// the field is marked, so the confirm did not move on.
		transfer.onCommand(transfer.confirmCommand, details);
		Thread.sleep(500);
		assertEquals(details, Phone.current());
		assertEquals("\u0627\u06cc\u0646 \u0641\u06cc\u0644\u062f \u0627\u0644\u0632\u0627\u0645\u06cc \u0627\u0633\u062a", Phone.errorOf(transfer.secondPasswordField));
		transfer.secondPasswordField.setText("5678");
		transfer.onCommand(transfer.confirmCommand, details);
		FormBase refused = Phone.message("\u062e\u0637\u0627");
		assertEquals(ErrorMessages.getMessage(ResultCode.INSUFFICIENT_BALANCE.getCode()), ((TextItem) refused.itemList.get(0)).getText());
		// After the refusal, the bank still holds SARA's full starting balance.
		assertEquals(12000000, Bank.get().balance(SARA));
	}

	@Test
	public void billPaymentBySmsThenTheSameBillIsRefused() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		BillPaymentController bill = BillPaymentController.getInstance();
		// The same bill and payment ids are paid twice: the first pass waits for a screen with one
		// title, and the second for a screen with the error title.
		for (int i = 0; i < 2; i++) {
			Phone.open(3, BillPaymentScreen.class);
			bill.billIdField.setText("1234567890117");
			bill.paymentIdField.setText("12501234");
			bill.onCommand(bill.confirmItem, null);
			Phone.waitFor(DetailsForm.class);
			// The amount is shown on the details form before any second password is asked for.
			assertEquals("125,000 \u0631\u06cc\u0627\u0644", bill.amountLabel.getText());
			bill.secondPasswordField.setText("5678");
			bill.onCommand(bill.confirmCommand, null);
			Phone.message(i == 0 ? "\u067e\u06cc\u0627\u0645" : "\u062e\u0637\u0627");
		}
		TextItem refused = (TextItem) ((FormBase) Phone.current()).itemList.get(0);
		assertEquals(ErrorMessages.getMessage(ResultCode.BILL_ALREADY_PAID.getCode()), refused.getText());
		// Only the first payment is charged: 12,000,000 − 125,000 = 11,875,000, both in the app
		// and at the bank.
		assertEquals(new Long(11875000), balance());
		assertEquals(11875000, Bank.get().balance(SARA));
	}

	@Test
	public void billWithWrongCheckDigitIsMarked() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		BillPaymentController bill = BillPaymentController.getInstance();
		SizeListener form = Phone.open(3, BillPaymentScreen.class);
		// This id differs from the valid one (…117) only in its last digit, and the form marks the
		// bill-id field.
		bill.billIdField.setText("1234567890118");
		bill.paymentIdField.setText("12501234");
		bill.onCommand(bill.confirmItem, form);
		assertEquals("\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a", Phone.errorOf(bill.billIdField));
		bill.billIdField.setText("1234567890117");
		// Now the bill id is valid and the payment id is one off from 12501234, so the mark moves
		// to the payment-id field.
		bill.paymentIdField.setText("12501235");
		bill.onCommand(bill.confirmItem, form);
		assertEquals("\u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0627\u0633\u062a", Phone.errorOf(bill.paymentIdField));
		// Neither failed check leaves the form.
		assertEquals(form, Phone.current());
	}

	@Test
	public void insurancePaymentOverInternet() throws Exception {
		Phone.menu("sara", "sara5678", 1);
		InsurancePaymentController insurance = insuranceUpToItsSecondPassword();
		insurance.onCommand(insurance.submitButton, null);
		Phone.message("\u067e\u06cc\u0627\u0645");
		// 12,000,000 − 300,000 = 11,700,000 in the app and at the bank.
		assertEquals(new Long(11700000), balance());
		assertEquals(11700000, Bank.get().balance(SARA));
	}

	@Test
	public void cancelledWaitWarnsThatThePaymentWasSentAndKeepsItForTracking() throws Exception {
		Phone.menu("sara", "sara5678", 0);
		InsurancePaymentController insurance = insuranceUpToItsSecondPassword();
		// The SMS goes nowhere, so the wait screen stays until the user cancels it.
		System.clearProperty("mb.smsGateway");
		insurance.onCommand(insurance.submitButton, null);
		AppState state = AppState.getInstance();
		// The send runs on another thread, so this polls up to 100 × 50 ms for the wait screen to
		// appear.
		for (int i = 0; i < 100 && state.getNavigator().getCurrentScreen() != state.waitScreen; i++) {
			Thread.sleep(50);
		}
		GameCanvas canvas = GameCanvas.getInstance();
		// The wait screen's first command is delivered through the canvas as its soft key would
		// deliver it, which cancels the wait.
		canvas.commandAction((AppCommand) state.waitScreen.getCommands()[0], canvas);
		// Cancelling after the request was sent shows the warning screen instead of going back to
		// the form.
		assertEquals(state.warningScreen, state.getNavigator().getCurrentScreen());
		String[] ids = state.getLogStore().getIds();
		TransactionLog sent = null;
		// Every log record is loaded; the last one whose service code is 08 (the insurance
		// record's code) is the one checked.
		for (int i = 0; i < ids.length; i++) {
			TransactionLog log = (TransactionLog) state.getLogStore().load(ids[i]);
			sent = "08".equals(log.getServiceCode()) ? log : sent;
		}
		assertEquals(SARA, sent.getAccount());
		// The log keeps the account and a cancelled flag, so the payment can still be tracked.
		assertTrue(sent.isRequestCanceled());
	}

	@Test
	public void withNoAccountPickedEachPaymentShowsAnError() throws Exception {
		Phone.firstLogin("ali", "ali12345", "ali98765", 1); // two accounts: none is preselected
		StatementController statement = StatementController.getInstance();
		Phone.open(1, StatementForm.class);
		statement.onCommand(statement.confirmItem, (SizeListener) null);
		// The statement, transfer, bill and insurance attempts below all end in the same system
		// error message.
		assertEquals(SYSTEM_ERROR, Phone.text());
		TransferController transfer = TransferController.getInstance();
		Phone.open(2, TransferForm.class);
		transfer.destinationField.setText(SARA);
		transfer.amountField.setText("1000");
		transfer.onCommand(transfer.confirmItem, null);
		Phone.waitFor(TransferDetailsForm.class);
		transfer.secondPasswordField.setText("1234");
		transfer.onCommand(transfer.confirmCommand, null);
		assertEquals(SYSTEM_ERROR, Phone.text());
		BillPaymentController bill = BillPaymentController.getInstance();
		Phone.open(3, BillPaymentScreen.class);
		bill.billIdField.setText("1234567890117");
		bill.paymentIdField.setText("12501234");
		bill.onCommand(bill.confirmItem, null);
		Phone.waitFor(DetailsForm.class);
		bill.secondPasswordField.setText("1234");
		bill.onCommand(bill.confirmCommand, null);
		assertEquals(SYSTEM_ERROR, Phone.text());
		InsurancePaymentController insurance = insuranceUpToItsSecondPassword();
		// The summary shows the picker's own text, not the account of an earlier payment.
		assertEquals("\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f", ((TextItem) ((FormBase) Phone.current()).itemList.get(0)).getText());
		insurance.onCommand(insurance.submitButton, null);
		assertEquals(SYSTEM_ERROR, Phone.text());
	}

	/** The amount the app now shows for sara's account. */
	private static Long balance() {
		// Element 0 of the app's account list; for SARA this is the only account.
		return ((BankAccount) AppState.getInstance().getAccounts().elementAt(0)).getAmount();
	}

	/** Menu entry 4: an insurance payment of 300,000 from sara's account, up to its second password. */
	private static InsurancePaymentController insuranceUpToItsSecondPassword() throws Exception {
		InsurancePaymentController insurance = InsurancePaymentController.getInstance();
		Phone.open(4, InsurancePaymentForm.class);
		insurance.paymentIdField.setText("12345678901");
		insurance.amountField.setText("300000");
		// Confirm checks the fields and moves to ConfirmScreen; the second password is filled in
		// but not submitted, so the caller decides when to send it.
		insurance.onCommand(insurance.confirmItem, null);
		Phone.waitFor(ConfirmScreen.class);
		insurance.secondPasswordField.setText("5678");
		return insurance;
	}
}
