package unnamed;

import bank.Bank;
import bank.Start;

/**
 * Test helper: the stand-in bank (stubs/bank) in-process on a free loopback port, fresh from
 * bank-data.txt, with the system properties that point the app at it (mb.serverUrl, mb.serverKey,
 * mb.smsAddress, and mb.smsGateway / mb.phoneNumber for the SMS stand-in).
 * Seed users (activated by their user name sent by SMS from their mobile, mb.phoneNumber): "ali"
 * (password ali12345, second password 1234, mobile 09120000001 = the SMS stand-in's default, must
 * change his password first; accounts 0101234567 and 0107654321) and "sara" (sara5678, 5678,
 * 09120000002; account 0209876543).
 */
public class StandInBank {

	public static Bank start() throws Exception {
		Bank.start(0);
		Start.pointAppAt(Bank.getPort());
		return Bank.get();
	}

	public static void stop() {
		Bank.stop();
	}
}
