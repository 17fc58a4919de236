package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

import bank.BankChannel;

/**
 * The secure channel as StringCodec and SecureStorage use it, against the bank's side in stubs/.
 */
public class SecureChannelTest {
	private static int stores;
	private String store;
	private BankChannel bank;

	/** A fresh phone registers: keys made, registration reply opened, bank key taken, activated. */
	@Before
	public void register() throws Exception {
		store = "_sec_test" + stores++;
		bank = Phone.channel(store);
	}

	@Test(expected = ConfigException.class)
	public void replyWithChangedByteIsRefusedByMac() throws Exception {
		byte[] frame = Base64.decode(bank.encrypt("phone", "0,9"));
		frame[12] ^= 1;
		CryptoUtil.decode(Base64.encode(frame));
	}

	@Test
	public void clientMovesToNextKeyWhenBankAddressesIt() throws Exception {
		bank.decrypt(CryptoUtil.encode("02,10", true));
		CryptoUtil.decode(bank.encrypt("phone", "0,10"));
		assertEquals(2, KeyStore.getInstance().getCurrentKey().getHeaderValue());
		assertEquals(3, KeyStore.getInstance().getNextKey().getHeaderValue());
		assertEquals("02,11", bank.decrypt(CryptoUtil.encode("02,11", false)).text);
	}

	@Test
	public void keysComeBackAfterRestartAndVerifyTellsRegistered() throws Exception {
		byte[] keys = KeyStore.getInstance().getCurrentKey().serialize();
		Phone.restart(store);
		assertTrue(SecureStorage.verify());
		assertArrayEquals(keys, KeyStore.getInstance().getCurrentKey().serialize());
		assertEquals("02,12", bank.decrypt(CryptoUtil.encode("02,12", false)).text);

		store = "_sec_test" + stores++;
		Phone.restart(store);
		assertFalse(SecureStorage.verify());
		TokenGenerator.generateToken();
		Phone.restart(store);
		assertFalse(SecureStorage.verify());
	}
}
