/*
 * Before each test, a fresh Bank channel and log store are set up, named with a rising counter so
 * that no two tests share them. The registry gets a listener whose per-type listeners record each
 * message handed on to them under their target type in handled. The sent helper does the sending
 * side, so each test can feed a reply straight to AppRegistry.receiveReply.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.Hashtable;

import org.junit.Before;
import org.junit.Test;

import bank.BankChannel;

/**
 * Replies coming back through AppRegistry as AsyncFetch, SmsReceiver and the screens use it: the
 * request log and the hand-over to the handler registered for the request's type.
 */
public class AppRegistryTest {
	private static int stores;
	private BankChannel bank;
	private Hashtable handled = new Hashtable();
	private DataStore logs;

	@Before
	public void registeredPhone() throws Exception {
		bank = Phone.channel("_reg_test" + stores);
		logs = new DataStore("_log_test" + stores++);
		AppState.getInstance().setLogStore(logs);
		AppRegistry.getInstance().setListener(new ReplyListener() {
			public ReplyListener withTarget(final ServiceType target) {
				return new ReplyListener() {
					public void onEvent(String message, ServiceType type) {
						handled.put(target, message);
					}

					public ReplyListener withTarget(ServiceType t) {
						return null;
					}
				};
			}

			// Messages that reach this listener itself, rather than a per-type one, are ignored.
			public void onEvent(String message, ServiceType type) {
			}
		});
	}

	/** What AsyncFetch does: it notes the request's type, logs it, encodes it; the bank opens it. */
	private TransactionLog sent(String record) throws Exception {
		// The first two characters are the type code and characters 3 to 6 are the request id, so
		// "06,7042,..." gives type 06 and the log key _log7042.
		AppRegistry.pendingType = ServiceType.findByCode(record.substring(0, 2));
		AppRegistry.getLogger().recordLog(record, null);
		// Encoding followed by the Bank's decrypt must give back the record unchanged.
		assertEquals(record, bank.decrypt((String) StringCodec.getInstance().encode(record, null)).text);
		return (TransactionLog) logs.load("_log" + record.substring(3, 7));
	}

	@Test
	public void replyIsLoggedAndReachesTheHandlerOfItsType() throws Exception {
		TransactionLog log = sent("06,7042,ali,SK9f,j102,1234,0101234567,0209876543,500000,");
		assertEquals("06", log.getServiceCode());
		assertEquals("0101234567", log.getAccount());
		// Before any reply, the logged result is the empty string.
		assertEquals("", log.getResult());

		String reply = "0,7042,DOC9,20240102,transfer,77000";
		// The reply's second field, 7042, matches the logged id, so the result 0 and the document
		// number DOC9 land in that entry.
		AppRegistry.receiveReply(bank.encrypt("phone", reply));
		assertEquals(reply, handled.get(ServiceType.Type06));
		log = (TransactionLog) logs.load("_log7042");
		assertEquals("0", log.getResult());
		assertTrue(log.toString().indexOf("docNo='DOC9'") > 0);
		assertNotNull(log.getReceivedLogTime());
		assertFalse(log.isRequestCanceled());
	}

	@Test
	public void cancelledOrLateReplyIsNotHandedOn() throws Exception {
		sent("04,7043,ali,SK9f,j102,1234,0101234567,12000,1234567890123,12000123,");
		AppState.getInstance().startTimer();
		// closeLog after startTimer marks the pending request cancelled, so the reply is still
		// logged but not passed on.
		AppState.getInstance().closeLog();
		AppRegistry.receiveReply(bank.encrypt("phone", "0,7043,DOC1,20240102,bill,88000"));
		assertNull(handled.get(ServiceType.Type04));
		assertEquals("0", ((TransactionLog) logs.load("_log7043")).getResult());

		TransactionLog log = sent("09,7044,ali,SK9f,j102,0101234567,3,,");
		// Backdating the send by 141000 ms puts it one second past the 140 s limit, so the reply
		// counts as late and the entry is marked cancelled.
		log.setSentLogTime(new Date(System.currentTimeMillis() - 141000));
		logs.replace(log, "_log7044", "_log7044");
		AppRegistry.receiveReply(bank.encrypt("phone", "0,7044,1,balance,950000,0"));
		assertNull(handled.get(ServiceType.Type09));
		assertTrue(((TransactionLog) logs.load("_log7044")).isRequestCanceled());
	}
}
