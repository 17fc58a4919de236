/*
 * Stand-in for the bank's server (not part of the app). HTTP on 127.0.0.1:
 *   POST /ws/<service>  body "q=1<frame>"  header "mno: <phone>"  - the internet entry (RestClient);
 *                       answers 4 filler characters (RestClient drops them) and then the reply frame.
 *   POST /sms           form "from=<phone>&to=<bank address>&text=<text>" - the SMS entry the SMS
 *                       stand-in (org.microemu.cldc.sms.Connection) posts to; answers the text of
 *                       the SMS sent back, to the port named in the "Sms-Port" header.
 * Requests are decrypted and replies encrypted by BankChannel (the bank's side of the secure
 * channel). The state (users, devices, sessions, accounts, cheques, bills, journal) is seeded from
 * bank-data.txt and kept in memory; every reply is computed from the request and the state.
 * Started with a state file (bank.Start), the bank loads its state from it if it exists and writes
 * it back after each request (all but the sessions), so it knows the phones of earlier runs.
 * Result codes are the app's ResultCode codes.
 */
package bank;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class Bank {

	// Result codes (the app's ResultCode codes).
	static final String OK = "0";
	static final String PASSWORD_MUST_CHANGE = "1010";
	static final String REQUIRED_ELEMENTS_MISSING = "1020";
	static final String NO_DATA_FOUND = "1029";
	static final String BILL_ALREADY_PAID = "1036";
	static final String SECURITY_ERROR = "1043";
	static final String AUTHENTICATION_ERROR = "1044";
	static final String SESSION_EXPIRED = "1047";
	static final String INVALID_NEW_PASSWORD = "1053";
	static final String AMOUNT_NOT_ALLOWED = "1058";
	static final String INVALID_DESTINATION_ACCOUNT = "1070";
	static final String SOURCE_ACCOUNT_NOT_OWNED = "1071";
	static final String SAME_SOURCE_AND_DESTINATION = "1075";
	static final String CHEQUE_NUMBER_NOT_FOUND = "1086";
	static final String DUPLICATE_PAYMENT_OR_TRANSFER = "1094";
	static final String INSUFFICIENT_BALANCE = "1097";
	static final String ACCOUNT_NOT_OWNED = "1114";
	static final String MAX_LENGTH_EXCEEDED = "1129";
	static final String INVALID_OLD_PASSWORD_OR_USERNAME = "1131";
	static final String INVALID_BILL_OR_PAYMENT_ID = "1133";
	static final String GENERAL_SYSTEM_ERROR = "1138";
	static final String OLD_AND_NEW_VALUES_MUST_DIFFER = "1142";
	static final String INVALID_USERNAME_OR_MOBILE = "1145";
	static final String ACTIVATED_WITH_OTHER_SIM = "1148";
	static final String DUPLICATE_USER_NAME = "1149";

	/** The port the MIDlet listens on for SMS replies (App opens sms://:12500). */
	static final String APP_SMS_PORT = "12500";
	/** An idle session ends after this long. */
	static final long SESSION_MILLIS = 15 * 60 * 1000L;

	static class User implements Serializable {
		String name, password, secondPassword, mobile; // mobile: registered at the branch
		boolean mustChangePassword;
		String device; // the phone the user activated, null before activation
	}

	static class Account implements Serializable {
		String number, owner, firstName, lastName;
		long balance;
		List<Entry> entries = new ArrayList<Entry>(); // oldest first
	}

	/** A statement line: the amount (credit > 0) and the balance after it. */
	static class Entry implements Serializable {
		String date;
		long amount, balanceAfter;
	}

	static class Cheque implements Serializable {
		String account, number, payee, date;
		int status;
		long amount;
	}

	static class Session {
		String key, user, device;
		long lastUse;
	}

	/** A handled request, kept for tracking (type 27). */
	static class JournalEntry implements Serializable {
		String user, type, seq, account, result, docNo;
		long time;
	}

	private static Bank running;

	private final HttpServer server;
	private final BankChannel channel;
	private final File stateFile; // null: the state is kept in memory only
	private final SecureRandom random = new SecureRandom();
	String version = "j102";
	final Map<String, User> users = new HashMap<String, User>();
	final Map<String, Account> accounts = new HashMap<String, Account>();
	final List<Cheque> cheques = new ArrayList<Cheque>();
	final Map<String, String> bills = new HashMap<String, String>(); // bill id -> payment id
	final Set<String> paidBills = new HashSet<String>(); // bill id + "/" + payment id
	final Set<String> paidInsurance = new HashSet<String>(); // insurance payment id
	final Map<String, Session> sessions = new HashMap<String, Session>();
	final List<JournalEntry> journal = new ArrayList<JournalEntry>();
	long nextDocNo = 700001;

	private Bank(int port, File stateFile) throws IOException {
		this.stateFile = stateFile;
		if (stateFile != null && stateFile.exists()) {
			channel = restore();
		} else {
			load();
			channel = new BankChannel();
		}
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/ws/", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				String body = read(ex);
				String q = body.startsWith("q=") ? body.substring(2) : body;
				answer(ex, "RSP:" + receive(ex.getRequestHeaders().getFirst("mno"), q), null);
			}
		});
		server.createContext("/sms", new com.sun.net.httpserver.HttpHandler() {
			public void handle(HttpExchange ex) throws IOException {
				Map<String, String> form = form(read(ex));
				answer(ex, receive(form.get("from"), form.get("text")), APP_SMS_PORT);
			}
		});
		server.start();
	}

	/** Starts the bank on 127.0.0.1 (port 0 = a free port) with fresh state from bank-data.txt. */
	public static synchronized void start(int port) throws IOException {
		start(port, null);
	}

	/** Starts the bank with its state from stateFile, or from bank-data.txt when there is none yet. */
	public static synchronized void start(int port, File stateFile) throws IOException {
		stop();
		running = new Bank(port, stateFile);
	}

	public static synchronized void stop() {
		if (running != null) {
			running.server.stop(0);
			running = null;
		}
	}

	public static synchronized int getPort() {
		return running.server.getAddress().getPort();
	}

	/** The running bank, for tests that look at its state. */
	public static synchronized Bank get() {
		return running;
	}

	// What tests ask of the state.

	public synchronized long balance(String account) {
		return accounts.get(account).balance;
	}

	/** The phone (its number) the user activated, or null. */
	public synchronized String deviceOf(String user) {
		return users.get(user).device;
	}

	public synchronized String password(String user) {
		return users.get(user).password;
	}

	public synchronized String secondPassword(String user) {
		return users.get(user).secondPassword;
	}

	public synchronized boolean hasUser(String user) {
		return users.containsKey(user);
	}

	// ---- transport ------------------------------------------------------------------------------

	/** One request text from a device (its mno or SMS address) to the reply text. */
	synchronized String receive(String device, String text) {
		if (device == null || text == null) {
			return "";
		}
		try {
			if (text.startsWith("25,")) {
				return activate(device, split(text));
			}
			if (!text.startsWith("1")) {
				return "";
			}
			// The frame tells which registered install sent it; the transport tells from which SIM.
			BankChannel.Opened request = channel.decrypt(text.substring(1));
			return channel.encrypt(request.client, handle(request.client, device, split(request.text)));
		} catch (Exception e) {
			// A frame the bank cannot read (unknown phone, bad MAC) gets no answer.
			System.err.println("bank: dropped a request from " + device + ": " + e);
			return "";
		} finally {
			save();
		}
	}

	/** Writes the state (all but the sessions) to the state file, through a temp file. */
	private void save() {
		if (stateFile == null) {
			return;
		}
		try {
			File tmp = new File(stateFile.getPath() + ".tmp");
			ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(tmp));
			out.writeObject(new Object[] { version, users, accounts, cheques, bills, paidBills, paidInsurance,
					journal, nextDocNo, channel });
			out.close();
			Files.move(tmp.toPath(), stateFile.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} catch (IOException e) {
			System.err.println("bank: could not save the state to " + stateFile + ": " + e);
		}
	}

	/** Reads the state save() wrote; returns the channel with its registered clients. */
	@SuppressWarnings("unchecked")
	private BankChannel restore() throws IOException {
		ObjectInputStream in = new ObjectInputStream(new FileInputStream(stateFile));
		try {
			Object[] s = (Object[]) in.readObject();
			version = (String) s[0];
			users.putAll((Map<String, User>) s[1]);
			accounts.putAll((Map<String, Account>) s[2]);
			cheques.addAll((List<Cheque>) s[3]);
			bills.putAll((Map<String, String>) s[4]);
			paidBills.addAll((Set<String>) s[5]);
			paidInsurance.addAll((Set<String>) s[6]);
			journal.addAll((List<JournalEntry>) s[7]);
			nextDocNo = (Long) s[8];
			return (BankChannel) s[9];
		} catch (Exception e) {
			throw new IOException("cannot read " + stateFile + " (delete " + stateFile.getParent() + " to reset phone and bank): " + e, e);
		} finally {
			in.close();
		}
	}

	private static String read(HttpExchange ex) throws IOException {
		InputStream in = ex.getRequestBody();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		return new String(buf.toByteArray(), "UTF-8");
	}

	private static void answer(HttpExchange ex, String text, String smsPort) throws IOException {
		byte[] bytes = text.getBytes("UTF-8");
		ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
		if (smsPort != null) {
			ex.getResponseHeaders().set("Sms-Port", smsPort);
		}
		ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
		OutputStream out = ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private static Map<String, String> form(String body) throws IOException {
		Map<String, String> m = new HashMap<String, String>();
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				m.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return m;
	}

	private static String[] split(String record) {
		return record.split(",", -1);
	}

	// ---- requests -------------------------------------------------------------------------------

	/**
	 * Type 25: "25,seq,user name,app key token,value", by SMS from the phone's number. The install
	 * is registered under that number, which the reply hands back as its access parameter (the
	 * mno header of its internet requests). A user name whose mobile number (registered at the
	 * branch) is the sender's binds the user to this install.
	 */
	String activate(String device, String[] t) throws Exception {
		String seq = field(t, 1);
		User user = users.get(field(t, 2));
		String bankKey = channel.register(device, field(t, 3));
		if (user == null || !device.equals(user.mobile)) {
			return channel.encrypt(device, error(INVALID_USERNAME_OR_MOBILE, seq));
		}
		user.device = device;
		return channel.encrypt(device, OK + "," + seq + "," + bankKey + "," + device);
	}

	/** A request of the install registered as device, come from the SIM sim. */
	String handle(String device, String sim, String[] t) {
		String type = field(t, 0), seq = field(t, 1), userName = field(t, 2), credential = field(t, 3);
		String reply;
		if (type.equals("00")) {
			reply = login(device, sim, seq, userName, credential);
		} else {
			Session s = sessions.get(credential);
			if (s == null || !s.user.equals(userName) || !s.device.equals(device)
					|| System.currentTimeMillis() - s.lastUse > SESSION_MILLIS) {
				sessions.remove(credential);
				reply = error(SESSION_EXPIRED, seq);
			} else {
				s.lastUse = System.currentTimeMillis();
				User u = users.get(s.user);
				boolean second = type.equals("04") || type.equals("06") || type.equals("08") || type.equals("24");
				String[] body = tail(t, second ? 6 : 5);
				if (u.mustChangePassword && !type.equals("10")) {
					reply = error(PASSWORD_MUST_CHANGE, seq);
				} else if (second && !u.secondPassword.equals(field(t, 5))) {
					reply = error(SECURITY_ERROR, seq);
				} else {
					reply = service(type, seq, u, body);
				}
			}
		}
		JournalEntry j = new JournalEntry();
		j.user = userName;
		j.type = type;
		j.seq = seq;
		j.account = field(t, type.equals("04") || type.equals("06") || type.equals("08") ? 6 : 5);
		String[] r = split(reply);
		j.result = r[0];
		j.docNo = r[0].equals(OK) && r.length > 2 && (type.equals("04") || type.equals("06") || type.equals("08")) ? r[2] : "";
		j.time = System.currentTimeMillis();
		journal.add(j);
		return reply;
	}

	/** Type 00: user name and password, from the install the user activated, with its SIM. */
	String login(String device, String sim, String seq, String userName, String password) {
		User u = users.get(userName);
		if (u == null || !u.password.equals(password)) {
			return error(AUTHENTICATION_ERROR, seq);
		}
		if (!device.equals(u.device) || !device.equals(sim)) {
			return error(ACTIVATED_WITH_OTHER_SIM, seq);
		}
		Session s = new Session();
		s.key = token(10);
		s.user = u.name;
		s.device = device;
		s.lastUse = System.currentTimeMillis();
		sessions.put(s.key, s);
		StringBuilder sb = new StringBuilder(OK + "," + seq + "," + s.key + "," + version);
		for (Account a : owned(u)) {
			sb.append(',').append(owner(a));
		}
		return sb.toString();
	}

	String service(String type, String seq, User u, String[] b) {
		if (type.equals("01")) {
			Account a = accounts.get(field(b, 0));
			return a == null ? error(INVALID_DESTINATION_ACCOUNT, seq) : OK + "," + seq + "," + owner(a);
		}
		if (type.equals("02")) {
			return cheque(seq, u, field(b, 0), field(b, 1), field(b, 2));
		}
		if (type.equals("04")) {
			return bill(seq, u, field(b, 0), field(b, 1), field(b, 2), field(b, 3));
		}
		if (type.equals("06")) {
			return transfer(seq, u, field(b, 0), field(b, 1), field(b, 2));
		}
		if (type.equals("08")) {
			return insurance(seq, u, field(b, 0), field(b, 1), field(b, 2));
		}
		if (type.equals("09")) {
			return statement(seq, u, field(b, 0), field(b, 1));
		}
		if (type.equals("10") || type.equals("11")) {
			return password(type.equals("10"), seq, u, field(b, 0), field(b, 1), field(b, 2));
		}
		if (type.equals("24")) {
			return userName(seq, u, field(b, 0), field(b, 1));
		}
		if (type.equals("27")) {
			return track(seq, u, field(b, 0), field(b, 1));
		}
		return error(GENERAL_SYSTEM_ERROR, seq);
	}

	/** Type 02: a cheque of one of the user's accounts; the owner's name, when given, must match. */
	String cheque(String seq, User u, String account, String number, String payee) {
		Account a = accounts.get(account);
		if (a == null || !a.owner.equals(u.name)) {
			return error(ACCOUNT_NOT_OWNED, seq);
		}
		for (Cheque c : cheques) {
			if (c.account.equals(account) && c.number.equals(number)
					&& (payee.trim().length() == 0 || c.payee.equals(payee.trim()))) {
				return OK + "," + seq + ",0," + c.status + "," + c.amount + "," + c.payee + ",," + c.date;
			}
		}
		return error(CHEQUE_NUMBER_NOT_FOUND, seq);
	}

	/** Type 04: a bill the bank knows, with valid check digits, not paid before, for its amount. */
	String bill(String seq, User u, String account, String amount, String billId, String paymentId) {
		Account a = accounts.get(account);
		if (a == null || !a.owner.equals(u.name)) {
			return error(SOURCE_ACCOUNT_NOT_OWNED, seq);
		}
		if (!checkDigit(billId) || !checkDigit(billId + stripZeros(paymentId))
				|| !paymentId.equals(bills.get(billId))) {
			return error(INVALID_BILL_OR_PAYMENT_ID, seq);
		}
		long due = Long.parseLong(stripZeros(paymentId.substring(0, paymentId.length() - 5)) + "000");
		if (parse(amount) != due) {
			return error(AMOUNT_NOT_ALLOWED, seq);
		}
		if (paidBills.contains(billId + "/" + paymentId)) {
			return error(BILL_ALREADY_PAID, seq);
		}
		if (a.balance < due) {
			return error(INSUFFICIENT_BALANCE, seq);
		}
		paidBills.add(billId + "/" + paymentId);
		return done(seq, a, -due, "قبض " + billId);
	}

	/** Type 06: from one of the user's accounts to another existing account. */
	String transfer(String seq, User u, String from, String to, String amount) {
		Account src = accounts.get(from);
		Account dst = accounts.get(to);
		long sum = parse(amount);
		if (src == null || !src.owner.equals(u.name)) {
			return error(SOURCE_ACCOUNT_NOT_OWNED, seq);
		}
		if (dst == null) {
			return error(INVALID_DESTINATION_ACCOUNT, seq);
		}
		if (src == dst) {
			return error(SAME_SOURCE_AND_DESTINATION, seq);
		}
		if (sum <= 0) {
			return error(AMOUNT_NOT_ALLOWED, seq);
		}
		if (src.balance < sum) {
			return error(INSUFFICIENT_BALANCE, seq);
		}
		post(dst, sum);
		return done(seq, src, -sum, "انتقال به " + dst.number);
	}

	/** Type 08: an insurance payment id is paid once. */
	String insurance(String seq, User u, String account, String amount, String paymentId) {
		Account a = accounts.get(account);
		long sum = parse(amount);
		if (a == null || !a.owner.equals(u.name)) {
			return error(SOURCE_ACCOUNT_NOT_OWNED, seq);
		}
		if (paymentId.length() == 0 || sum <= 0) {
			return error(REQUIRED_ELEMENTS_MISSING, seq);
		}
		if (paidInsurance.contains(paymentId)) {
			return error(DUPLICATE_PAYMENT_OR_TRANSFER, seq);
		}
		if (a.balance < sum) {
			return error(INSUFFICIENT_BALANCE, seq);
		}
		paidInsurance.add(paymentId);
		return done(seq, a, -sum, "بیمه " + paymentId);
	}

	/** Type 09: the last count lines, newest first: credit flag, date, balance after, amount. */
	String statement(String seq, User u, String account, String count) {
		Account a = accounts.get(account);
		if (a == null || !a.owner.equals(u.name)) {
			return error(ACCOUNT_NOT_OWNED, seq);
		}
		int n = count.length() == 0 ? 3 : Math.min(10, Math.max(1, (int) parse(count)));
		StringBuilder sb = new StringBuilder(OK + "," + seq);
		for (int i = a.entries.size() - 1; i >= 0 && i >= a.entries.size() - n; i--) {
			Entry e = a.entries.get(i);
			sb.append(',').append(e.amount >= 0 ? "1" : "0").append(',').append(e.date).append(',')
					.append(e.balanceAfter).append(',').append(Math.abs(e.amount));
		}
		return sb.toString();
	}

	/** Types 10 (login password) and 11 (second password). */
	String password(boolean first, String seq, User u, String userName, String old, String fresh) {
		String current = first ? u.password : u.secondPassword;
		if (!u.name.equals(userName) || !current.equals(old)) {
			return error(INVALID_OLD_PASSWORD_OR_USERNAME, seq);
		}
		if (fresh.equals(old)) {
			return error(OLD_AND_NEW_VALUES_MUST_DIFFER, seq);
		}
		if (fresh.length() < 8 || fresh.indexOf(',') >= 0) {
			return error(INVALID_NEW_PASSWORD, seq);
		}
		if (first) {
			u.password = fresh;
			u.mustChangePassword = false;
		} else {
			u.secondPassword = fresh;
		}
		return OK + "," + seq;
	}

	/** Type 24: a new user name, free and at most 10 characters; the session ends. */
	String userName(String seq, User u, String fresh, String current) {
		if (!u.name.equals(current)) {
			return error(INVALID_OLD_PASSWORD_OR_USERNAME, seq);
		}
		if (fresh.equals(current)) {
			return error(OLD_AND_NEW_VALUES_MUST_DIFFER, seq);
		}
		if (fresh.length() == 0 || fresh.length() > 10) {
			return error(MAX_LENGTH_EXCEEDED, seq);
		}
		if (users.containsKey(fresh)) {
			return error(DUPLICATE_USER_NAME, seq);
		}
		users.remove(u.name);
		for (Account a : accounts.values()) {
			if (a.owner.equals(u.name)) {
				a.owner = fresh;
			}
		}
		for (java.util.Iterator<Session> i = sessions.values().iterator(); i.hasNext();) {
			if (i.next().user.equals(u.name)) {
				i.remove();
			}
		}
		u.name = fresh;
		users.put(fresh, u);
		return OK + "," + seq;
	}

	/**
	 * Type 27: how the bank handled one of the user's earlier requests, named by its account and
	 * seq id. The reply's code is that request's result: 0 (done; then status 60, its document
	 * number and the time it was handled), its error code, or NO_DATA_FOUND when the bank never
	 * got it.
	 */
	String track(String seq, User u, String account, String requestSeq) {
		JournalEntry found = null;
		for (JournalEntry j : journal) {
			if (j.seq.equals(requestSeq) && j.account.equals(account) && j.user.equals(u.name)) {
				found = j;
			}
		}
		if (found == null) {
			return error(NO_DATA_FOUND, seq);
		}
		if (!found.result.equals(OK)) {
			return error(found.result, seq);
		}
		return OK + "," + seq + ",60," + found.docNo + "," + found.time;
	}

	// ---- helpers --------------------------------------------------------------------------------

	/** Debits or credits the account and answers a confirmable request: docNo, date, text, balance. */
	private String done(String seq, Account a, long amount, String description) {
		String docNo = String.valueOf(nextDocNo++);
		post(a, amount);
		return OK + "," + seq + "," + docNo + "," + today() + "," + description + "," + a.balance;
	}

	private void post(Account a, long amount) {
		a.balance += amount;
		Entry e = new Entry();
		e.date = today();
		e.amount = amount;
		e.balanceAfter = a.balance;
		a.entries.add(e);
	}

	private List<Account> owned(User u) {
		List<Account> list = new ArrayList<Account>();
		for (Account a : accounts.values()) {
			if (a.owner.equals(u.name)) {
				list.add(a);
			}
		}
		java.util.Collections.sort(list, new java.util.Comparator<Account>() {
			public int compare(Account x, Account y) {
				return x.number.compareTo(y.number);
			}
		});
		return list;
	}

	/** An account as the app's account item: number, first name, last name, middle name, suffix. */
	private static String owner(Account a) {
		return a.number + "," + a.firstName + "," + a.lastName + ",,";
	}

	private static String error(String code, String seq) {
		return code + "," + seq;
	}

	private static String field(String[] t, int i) {
		return i < t.length ? t[i] : "";
	}

	private static String[] tail(String[] t, int from) {
		String[] r = new String[Math.max(0, t.length - from)];
		System.arraycopy(t, Math.min(from, t.length), r, 0, r.length);
		return r;
	}

	private static long parse(String s) {
		try {
			return Long.parseLong(s.trim());
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	private static String stripZeros(String s) {
		int i = 0;
		while (i < s.length() - 1 && s.charAt(i) == '0') {
			i++;
		}
		return s.substring(i);
	}

	/** The bill check digit: weights 2..7 from the right, mod 11; remainder 0 or 1 gives 0. */
	static boolean checkDigit(String code) {
		if (code.length() < 2 || !code.matches("[0-9]+")) {
			return false;
		}
		int sum = 0, weight = 2;
		for (int i = code.length() - 2; i >= 0; i--) {
			sum += (code.charAt(i) - '0') * weight;
			weight = weight == 7 ? 2 : weight + 1;
		}
		int rem = sum % 11;
		return code.charAt(code.length() - 1) - '0' == (rem < 2 ? 0 : 11 - rem);
	}

	private static String today() {
		return new SimpleDateFormat("yyyyMMdd").format(new Date());
	}

	private String token(int length) {
		String chars = "abcdefghijkmnopqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < length; i++) {
			sb.append(chars.charAt(random.nextInt(chars.length())));
		}
		return sb.toString();
	}

	/** Reads bank-data.txt (beside this class) into the state. */
	private void load() throws IOException {
		InputStream in = Bank.class.getResourceAsStream("bank-data.txt");
		if (in == null) {
			in = new java.io.FileInputStream("stubs/bank/bank-data.txt");
		}
		BufferedReader r = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		for (String line; (line = r.readLine()) != null;) {
			String[] f = line.trim().split("\\s+");
			if (f[0].equals("user")) {
				User u = new User();
				u.name = f[1];
				u.password = f[2];
				u.secondPassword = f[3];
				u.mobile = f[4];
				u.mustChangePassword = f[5].equals("1");
				users.put(u.name, u);
			} else if (f[0].equals("account")) {
				Account a = new Account();
				a.number = f[1];
				a.owner = f[2];
				a.firstName = f[3];
				a.lastName = f[4];
				accounts.put(a.number, a);
				post(a, Long.parseLong(f[5]));
			} else if (f[0].equals("cheque")) {
				Cheque c = new Cheque();
				c.account = f[1];
				c.number = f[2];
				c.status = Integer.parseInt(f[3]);
				c.amount = Long.parseLong(f[4]);
				c.payee = f[5];
				c.date = f[6];
				cheques.add(c);
			} else if (f[0].equals("bill")) {
				bills.put(f[1], f[2]);
			} else if (f[0].equals("version")) {
				version = f[1];
			}
		}
		r.close();
	}
}
