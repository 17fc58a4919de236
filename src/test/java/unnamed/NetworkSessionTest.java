/*
 * Drives NetworkSession directly, without screens. Before each test, loggedIn puts a user name,
 * password and fixed session key into the shared state, so every request record comes out with
 * predictable header fields. The record helper masks the one random field so that whole records
 * can be compared as plain strings, one for each request kind. Further tests check that a payment
 * with an empty second password throws MessageError, and that error replies read back through
 * fetch become Response objects carrying the reply's code and id.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;

import com.teldetra.mb.j2me.app.model.Configuration;

/**
 * Requests become the records the bank parses, and replies become the objects the screens read,
 * through NetworkSession as the controllers call it.
 */
public class NetworkSessionTest {
	/**
	 * The session is one shared instance, so a key set in one test stays for the next; loggedIn
	 * sets it again before each test.
	 */
	private NetworkSession session = NetworkSession.getInstance();

	@Before
	public void loggedIn() {
		// Calls after the first return at once, so calling this before every test only costs the
		// first time.
		HeadlessDevice.init();
		AppState app = AppState.getInstance();
		app.setConfiguration(new Configuration());
		// The user name and then the session key become fields 2 and 3 of each record; field 3
		// holds the password only when the key is null.
		app.setUserName("ali");
		app.setPassword("ali12345");
		session.setSessionKey("SK9f");
	}

	/** The record with its sequence id (1 random digit and the 3-digit sequence) as "#". */
	private String record(AbstractDisplayItem item, String secondPassword) {
		// Field 1 must be exactly four digits and is replaced by "#", so "01,4123,ali,..." is
		// compared as "01,#,ali,...".
		String[] t = StringUtils.split(session.execute(item, secondPassword), ",");
		assertTrue(t[1], t[1].matches("[0-9]{4}"));
		t[1] = "#";
		// Rejoining from field 0 with commas keeps the fields in their original order, so only the
		// masked field differs from the record that execute produced.
		StringBuffer sb = new StringBuffer(t[0]);
		for (int i = 1; i < t.length; i++) {
			sb.append(',').append(t[i]);
		}
		return sb.toString();
	}

	/**
	 * Requests read the account number from the value of this BankAccount; no amount is set on it.
	 */
	private static BankAccount account(String number) {
		BankAccount e = new BankAccount();
		e.setValue(number);
		return e;
	}

	@Test
	public void eachRequestKindBecomesTheBanksRecord() {
		OwnerInquiryRequest owner = new OwnerInquiryRequest();
		// The spaces around the number do not appear in the expected record, so the number is
		// trimmed on its way into the record.
		owner.setAccountNumber(" 0209876543 ");
		assertEquals("01,#,ali,SK9f,j102,0209876543", record(owner, null));

		ChequeInquiryRequest cheque = new ChequeInquiryRequest();
		cheque.setAccount(account("0101234567"));
		cheque.setChequeNumber("771");
		assertEquals("02,#,ali,SK9f,j102,0101234567,771,", record(cheque, null));

		BillPaymentRequest bill = new BillPaymentRequest();
		bill.setAccount(account("0101234567"));
		bill.setAmount(new Long(12000));
		bill.setBillId("1234567890123");
		bill.setPaymentId("12000123");
		// A second password goes right after the fixed header, as field 5 ("1234" here), before
		// the request's own fields; inquiries without one, such as the owner and cheque records,
		// go straight to their fields.
		assertEquals("04,#,ali,SK9f,j102,1234,0101234567,12000,1234567890123,12000123,", record(bill, "1234"));

		TransferRequest transfer = new TransferRequest();
		transfer.setSource(account("0101234567"));
		transfer.setDestination(account("0209876543"));
		transfer.setAmount(500000);
		// The empty note leaves the transfer record ending in a comma after the amount.
		transfer.setNote("");
		assertEquals("06,#,ali,SK9f,j102,1234,0101234567,0209876543,500000,", record(transfer, "1234"));

		InsurancePaymentRequest insurance = new InsurancePaymentRequest();
		insurance.setAccount(account("0101234567"));
		insurance.setAmount(300000);
		insurance.setPaymentId("5544");
		assertEquals("08,#,ali,SK9f,j102,1234,0101234567,300000,5544", record(insurance, "1234"));

		StatementRequest balance = new StatementRequest();
		balance.setAccount(account("0101234567"));
		balance.setLineCount(3);
		// The line count 3 is followed by two empty fields.
		assertEquals("09,#,ali,SK9f,j102,0101234567,3,,", record(balance, null));

		PasswordChange passwords = new PasswordChange();
		passwords.setUserName("ali");
		passwords.setOldPassword("old12345");
		passwords.setNewPassword("new12345");
		// It is built as a FirstPasswordRequest but handled through its PasswordChangeRequest
		// type, and it carries service code 10.
		PasswordChangeRequest login = new FirstPasswordRequest();
		login.setItem(passwords);
		assertEquals("10,#,ali,SK9f,j102,ali,old12345,new12345", record(login, null));

		UserNameRequest userName = new UserNameRequest();
		userName.setUserName("ali.net");
		userName.setCurrentUserName("pw123456");
		assertEquals("24,#,ali,SK9f,j102,1234,ali.net,pw123456", record(userName, "1234"));

		KeyValueEntry activation = new KeyValueEntry();
		activation.setDescription("11112222");
		activation.setKey("PUBKEY");
		// This record has none of the header fields after the sequence id: only the two values and
		// then an empty last field.
		assertEquals("25,#,11112222,PUBKEY,", record(activation, null));

		TrackingRequest tracking = new TrackingRequest();
		tracking.setAccount("7042");
		tracking.setSequenceId("DOC9");
		assertEquals("27,#,ali,SK9f,j102,7042,DOC9", record(tracking, null));

		// Before login there is no session key: the password is the credential.
		session.setSessionKey(null);
		assertEquals("00,#,ali,ali12345,j102,", record(new LoginRequest(), null));
	}

	@Test
	public void paymentWithoutSecondPasswordIsRefused() {
		TransferRequest transfer = new TransferRequest();
		transfer.setSource(account("0101234567"));
		transfer.setDestination(account("0209876543"));
		try {
			// No amount is set, so the test passes only if the second-password check throws before
			// anything uses the amount.
			session.execute(transfer, "");
			fail();
		} catch (MessageError e) {
			assertEquals("Second Level Password can not be empty", e.getMessage());
		}
	}

	/**
	 * fetch returns a plain Object; the cast gives access to the result code and name.
	 */
	private Response fetch(String reply, ServiceType type) {
		return (Response) session.fetch(reply, type);
	}

	@Test
	public void errorRepliesCarryTheCodeAndSequenceId() {
		// An error reply has two fields, the result code and the sequence id; for Type06 (06 is
		// also the transfer record's code) it parses into a DatedReferenceRecord whose name is the
		// id.
		Response r = fetch(ResultCode.INSUFFICIENT_BALANCE.getCode() + ",7042", ServiceType.Type06);
		assertSame(DatedReferenceRecord.class, r.getClass());
		assertSame(ResultCode.INSUFFICIENT_BALANCE, r.getResult());
		assertEquals("7042", r.getName());
		// A code the app does not know reads as a general system error.
		assertSame(ResultCode.GENERAL_SYSTEM_ERROR, fetch("4321,7042", ServiceType.Type06).getResult());
	}
}
