package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.AfterClass;
import org.junit.Test;

import bank.Bank;

/**
 * Registering a new phone by SMS and logging in over the internet, from the app's start, against
 * the stand-in bank and the SMS stand-in.
 */
public class RegisterAndLoginTest {
	@AfterClass
	public static void bank() {
		Bank.stop();
	}

	@Test
	public void registrationBySmsReachesLoginFormAndRegistersPhone() throws Exception {
		Phone.register("ali");
		assertTrue(SecureStorage.verify());
		assertEquals("09120000001", Bank.get().deviceOf("ali"));
		assertEquals("09120000001", AppState.getInstance().getConfiguration().getUserAccessParam());
	}

	@Test
	public void loginOverInternetReachesMainMenu() throws Exception {
		Phone.register("sara");
		// No SMS network from here on: the login can only go over the internet.
		System.clearProperty("mb.smsGateway");
		AppState.getInstance().getConfiguration().setFirstLogin(1);
		Phone.login("sara", "sara5678", 1);
		Phone.waitFor(MainMenu.class);
		assertEquals("0209876543", ((BankAccount) AppState.getInstance().getAccounts().elementAt(0)).getValue());
	}
}
