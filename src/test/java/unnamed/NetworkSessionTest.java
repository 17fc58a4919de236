package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

import com.teldetra.mb.j2me.app.model.Configuration;

/**
 * Requests become the records the bank parses, and replies become the objects the screens read,
 * through NetworkSession as the controllers call it.
 */
public class NetworkSessionTest {
	private NetworkSession session = NetworkSession.getInstance();

	@Before
	public void loggedIn() {
		HeadlessDevice.init();
		AppState app = AppState.getInstance();
		app.setConfiguration(new Configuration());
		app.setServerAddress("ali");
		app.setSessionKey("ali12345");
		session.setServerUrl("SK9f");
	}

	/** The record with its sequence id (1 random digit and the 3-digit sequence) as "#". */
	private String record(AbstractDisplayItem item, String secondPassword) {
		String[] t = StringUtils.split(session.execute(item, secondPassword), ",");
		assertTrue(t[1], t[1].matches("[0-9]{4}"));
		t[1] = "#";
		StringBuffer sb = new StringBuffer(t[0]);
		for (int i = 1; i < t.length; i++) {
			sb.append(',').append(t[i]);
		}
		return sb.toString();
	}

	private static PaymentEntry account(String number) {
		PaymentEntry e = new PaymentEntry();
		e.setValue(number);
		return e;
	}

	@Test
	public void eachRequestKindBecomesTheBanksRecord() {
		NamedSetting owner = new NamedSetting();
		owner.setName4(" 0209876543 ");
		assertEquals("01,#,ali,SK9f,j102,0209876543", record(owner, null));

		AccountEntry cheque = new AccountEntry();
		cheque.setAccount(account("0101234567"));
		cheque.setTitle("771");
		assertEquals("02,#,ali,SK9f,j102,0101234567,771,", record(cheque, null));

		PaymentRecord bill = new PaymentRecord();
		bill.setAccount(account("0101234567"));
		bill.setAmount(new Long(12000));
		bill.setName3("1234567890123");
		bill.setTitle("12000123");
		assertEquals("04,#,ali,SK9f,j102,1234,0101234567,12000,1234567890123,12000123,", record(bill, "1234"));

		TransferRequest transfer = new TransferRequest();
		transfer.setDetails(account("0101234567"));
		transfer.setPayment(account("0209876543"));
		transfer.setAmount(500000);
		transfer.setNote("");
		assertEquals("06,#,ali,SK9f,j102,1234,0101234567,0209876543,500000,", record(transfer, "1234"));

		TimedEntry insurance = new TimedEntry();
		insurance.setEntry(account("0101234567"));
		insurance.setTimestamp(300000);
		insurance.setText("5544");
		assertEquals("08,#,ali,SK9f,j102,1234,0101234567,300000,5544", record(insurance, "1234"));

		TransferRecord balance = new TransferRecord();
		balance.setAccount(account("0101234567"));
		balance.setAmount(3);
		assertEquals("09,#,ali,SK9f,j102,0101234567,3,,", record(balance, null));

		Info passwords = new Info();
		passwords.setName("ali");
		passwords.setDescription("old12345");
		passwords.setPath("new12345");
		ItemHolder login = new TypedItem();
		login.setItem(passwords);
		assertEquals("10,#,ali,SK9f,j102,ali,old12345,new12345", record(login, null));

		UserNameRequest userName = new UserNameRequest();
		userName.setUserName("ali.net");
		userName.setPassword("pw123456");
		assertEquals("24,#,ali,SK9f,j102,1234,ali.net,pw123456", record(userName, "1234"));

		KeyValueEntry activation = new KeyValueEntry();
		activation.setDescription("11112222");
		activation.setKey("PUBKEY");
		assertEquals("25,#,11112222,PUBKEY,", record(activation, null));

		BillPaymentRequest tracking = new BillPaymentRequest();
		tracking.setCustomerId("7042");
		tracking.setBillNumber("DOC9");
		assertEquals("27,#,ali,SK9f,j102,7042,DOC9", record(tracking, null));

		// Before login there is no session key: the password is the credential.
		session.setServerUrl(null);
		assertEquals("00,#,ali,ali12345,j102,", record(new TextSetting(), null));
	}

	@Test
	public void paymentWithoutSecondPasswordIsRefused() {
		TransferRequest transfer = new TransferRequest();
		transfer.setDetails(account("0101234567"));
		transfer.setPayment(account("0209876543"));
		try {
			session.execute(transfer, "");
			fail();
		} catch (DefaultRecord e) {
			assertEquals("Second Level Password can not be empty", e.getMessage());
		}
	}

	@Test
	public void loginReplyGivesAccountsAndSessionKey() throws Exception {
		UserInfo2 info = session.parseResult("0,7042,SK77,j102,0101234567,Ali,Rezaei,,,0107654321,Ali,Rezaei,,");
		assertSame(AppInfo.SUCCESS, info.getResult());
		Vector accounts = info.getUserSession();
		assertEquals(2, accounts.size());
		assertEquals("0107654321", ((PaymentEntry) accounts.elementAt(1)).getValue());
		assertEquals("Rezaei", ((PaymentEntry) accounts.elementAt(1)).getData().getLastName());
		assertEquals("SK77", session.getServerUrl());
		assertEquals("j102", AppState.getInstance().getLocale());
	}

	private Response fetch(String reply, ServiceType type) {
		return (Response) session.fetch(reply, type);
	}

	@Test
	public void successRepliesBecomeTheObjectsTheScreensRead() {
		OwnerInquiryResponse owner = (OwnerInquiryResponse) fetch("0,7042,0209876543,Sara,Ahmadi,,", ServiceType.Type01);
		assertEquals("0209876543", owner.getEntry().getValue());
		assertEquals("Sara", owner.getEntry().getData().getFirstName());

		ItemList cheques = (ItemList) fetch("0,7042,0,1,250000,Reza,j102,14020105,1,2,900,Mina,j102,14020106", ServiceType.Type02);
		assertEquals(2, cheques.getItems().size());
		ClientContext last = (ClientContext) cheques.getItems().elementAt(1);
		assertSame(PaymentStatus.REJECTED, last.getHandler());
		assertEquals(new Long(900), last.getSession().getUserId());
		assertEquals("14020106", last.getName());

		PaymentResponse bill = (PaymentResponse) fetch("0,7042,DOC1,20240102,bill,88000", ServiceType.Type04);
		assertEquals(new Long(88000), bill.getAmount());
		DatedReferenceRecord transfer = (DatedReferenceRecord) fetch("0,7042,DOC2,20240102,transfer,77000", ServiceType.Type06);
		assertEquals(new Long(77000), transfer.getAmount());
		assertSame(AppInfo.SUCCESS, transfer.getResult());

		ItemList2 lines = (ItemList2) fetch("0,7042,1,balance,950000,0,0,ATM,-5000,945000", ServiceType.Type09);
		assertEquals(2, lines.getItems().size());
		assertEquals(950000, ((ListItem) lines.getItems().elementAt(0)).getId());
		assertEquals("ATM", ((ListItem) lines.getItems().elementAt(1)).getLabel());
		assertEquals(945000, ((ListItem) lines.getItems().elementAt(1)).getSecondValue());

		assertSame(AppInfo.SUCCESS, ((EmptyResponse) fetch("0,7042", ServiceType.Type10)).getResult());

		StringPairHolder activation = (StringPairHolder) fetch("0,7042,BANKKEY,9121234567", ServiceType.Type25);
		assertEquals("BANKKEY", activation.getName());
		assertEquals("9121234567", activation.getValue());

		RequestMessage tracking = (RequestMessage) fetch("0,7042,61,ref,1700000000", ServiceType.Type27);
		assertSame(AppInfo.SUCCESS, tracking.getResult());
	}

	private void assertError(AppInfo code, Class expected, ServiceType type) {
		Response r = fetch(code.getCode() + ",7042", type);
		assertSame(expected, r.getClass());
		assertSame(code, r.getResult());
		assertEquals("7042", r.getName());
	}

	@Test
	public void errorRepliesCarryTheCodeAndSequenceId() {
		assertError(AppInfo.INVALID_DESTINATION_ACCOUNT, OwnerInquiryResponse.class, ServiceType.Type01);
		assertError(AppInfo.CHEQUE_NUMBER_NOT_FOUND, ItemList.class, ServiceType.Type02);
		assertError(AppInfo.BILL_ALREADY_PAID, PaymentResponse.class, ServiceType.Type04);
		assertError(AppInfo.INSUFFICIENT_BALANCE, DatedReferenceRecord.class, ServiceType.Type06);
		assertError(AppInfo.ACCOUNT_NOT_OWNED, ItemList2.class, ServiceType.Type09);
		assertError(AppInfo.INVALID_OLD_PASSWORD_OR_USERNAME, EmptyResponse.class, ServiceType.Type10);
		assertError(AppInfo.INVALID_CUSTOMER_DATA, StringPairHolder.class, ServiceType.Type25);
		assertError(AppInfo.NO_DATA_FOUND, RequestMessage.class, ServiceType.Type27);
		// A code the app does not know reads as a general system error.
		assertSame(AppInfo.GENERAL_SYSTEM_ERROR, fetch("4321,7042", ServiceType.Type06).getResult());
	}
}
