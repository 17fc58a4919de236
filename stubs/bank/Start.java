/*
 * Launcher of the stand-ins (not part of the app): starts the stand-in bank on a loopback port,
 * points the app at it with system properties, and starts the app in MicroEmulator's window:
 *   mb.serverUrl   the internet base URL (RestClient)
 *   mb.serverKey   the bank's bootstrap public key (TokenGenerator)
 *   mb.smsAddress  the bank's SMS address (SmsSender)
 *   mb.smsGateway  where the SMS stand-in delivers texts: the bank's SMS entry
 *   mb.phoneNumber this phone's number on the SMS stand-in (kept if already set)
 * The bank keeps its state in ~/.microemulator/stand-in-bank.ser, beside MicroEmulator's record
 * stores of the phone, so both go on from run to run and one delete resets both.
 * Arguments: [bank port] (default 0 = a free port).
 */
package bank;

public class Start {

	/** The bank's SMS number (any address works on the SMS stand-in, which has only this bank). */
	public static final String BANK_SMS_ADDRESS = "30001234";

	/** Sets the system properties that point the app at the bank on this port. */
	public static void pointAppAt(int port) {
		String base = "http://127.0.0.1:" + port;
		System.setProperty("mb.serverUrl", base + "/ws/");
		System.setProperty("mb.serverKey", BankChannel.bootstrapKey());
		System.setProperty("mb.smsAddress", BANK_SMS_ADDRESS);
		System.setProperty("mb.smsGateway", base + "/sms");
		if (System.getProperty("mb.phoneNumber") == null) {
			System.setProperty("mb.phoneNumber", org.microemu.cldc.sms.Connection.DEFAULT_PHONE);
		}
	}

	public static void main(String[] args) throws Exception {
		java.io.File state = new java.io.File(System.getProperty("user.home"), ".microemulator/stand-in-bank.ser");
		state.getParentFile().mkdirs();
		Bank.start(args.length > 0 ? Integer.parseInt(args[0]) : 0, state);
		pointAppAt(Bank.getPort());
		System.out.println("Stand-in bank on http://127.0.0.1:" + Bank.getPort() + "/");
		org.microemu.app.Main.main(new String[] { "--appclassloader", "system", "com.teldetra.mb.j2me.app.App" });
	}
}
