/*
 * Drives the phone's side of the secure channel against the bank's BankChannel. Each test first
 * registers a fresh phone under its own store. The tests then check that a tampered reply is
 * refused, key versions advance, keys survive a restart, curve arithmetic agrees, frames reject
 * bad input and a signed key block verifies.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;

import org.junit.Before;
import org.junit.Test;

import bank.BankChannel;

/**
 * The secure channel as StringCodec and SecureStorage use it, against the bank's side in stubs/.
 */
public class SecureChannelTest {
	/**
	 * Static, so the count outlasts the new instance JUnit makes for each test, and every test
	 * gets its own store name.
	 */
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
		// Flips the low bit of one byte in the decoded frame; decoding the re-encoded frame must
		// throw ConfigException.
		frame[12] ^= 1;
		CryptoUtil.decode(Base64.encode(frame));
	}

	@Test
	public void clientMovesToNextKeyWhenBankAddressesIt() throws Exception {
		// Once the bank reads a frame the client encoded with true and the client opens the bank's
		// reply, the current key is version 2 and the next is 3; a later frame still opens to its
		// text.
		bank.decrypt(CryptoUtil.encode("02,10", true));
		CryptoUtil.decode(bank.encrypt("phone", "0,10"));
		assertEquals(2, KeyStore.getInstance().getCurrentKey().getVersion());
		assertEquals(3, KeyStore.getInstance().getNextKey().getVersion());
		assertEquals("02,11", bank.decrypt(CryptoUtil.encode("02,11", false)).text);
	}

	@Test
	public void keysComeBackAfterRestartAndVerifyTellsRegistered() throws Exception {
		byte[] keys = KeyStore.getInstance().getCurrentKey().serialize();
		Phone.restart(store);
		assertTrue(SecureStorage.verify());
		assertArrayEquals(keys, KeyStore.getInstance().getCurrentKey().serialize());
		assertEquals("02,12", bank.decrypt(CryptoUtil.encode("02,12", false)).text);

		// A store name never used before: verify reports false, and still does after a token is
		// generated and the phone restarts.
		store = "_sec_test" + stores++;
		Phone.restart(store);
		assertFalse(SecureStorage.verify());
		TokenGenerator.generateToken();
		Phone.restart(store);
		assertFalse(SecureStorage.verify());
	}

	/** Doubling, negation and scalar multiples agree with repeated addition; 32-bit draws are random. */
	@Test
	public void curveArithmeticAndRandomDraws() throws Exception {
		AbstractGroupElement g = EllipticCurveUtil.KEY_GENERATOR_PARAMS.getG();
		AbstractGroupElement five = g.add(g).add(g).add(g).add(g);
		assertEquals(five, g.twice().twice().add(g));
		assertTrue(g.add(g.negate()).isInfinity());
		assertEquals(five, g.multiply(BigInteger.valueOf(5)));
		// Three times g plus once twice g: 3g + 2g = 5g.
		assertEquals(five, PointMultiplier.multiply(g, BigInteger.valueOf(3), g.twice(), BigInteger.valueOf(1)));
		assertTrue(new PrngRandom().nextLong() != 0);
	}

	/** Frames keep their flags and refuse short or bad input with the declared exceptions; the key's variant is kept. */
	@Test
	public void framesKeepFlagsAndRefuseBadInput() throws Exception {
		assertEquals(5, new Frame(new Frame(1, 2, null, 3, new byte[1], 0, 5, false).toBytes()).getFlags());
		// Frame must refuse both inputs with ConfigException: 5 bytes, and 60 bytes with two bytes
		// set.
		byte[] badHeader = new byte[60];
		badHeader[7] = 1;
		badHeader[11] = 7;
		byte[][] refused = { new byte[5], badHeader };
		for (int i = 0; i < refused.length; i++) {
			try {
				new Frame(refused[i]);
				fail();
			} catch (ConfigException expected) {
			}
		}
		try {
			MacUtil.verifyMac(new byte[5], new byte[16]);
			fail();
		} catch (AppException expected) {
		}
		byte[] key = Base64.decode(BankChannel.operationalKey());
		// The decoded key's first byte becomes 3, and after the exchange the settings token reads
		// 3.
		key[0] = 3;
		CryptoUtil.exchangeKeys(Base64.encode(key));
		assertEquals(3, SettingsStore.getInstance().getToken());
	}

	/** A key block signed over its header and key verifies and yields the key. */
	@Test
	public void signedKeyBlockVerifies() throws Exception {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("EC");
		generator.initialize(new ECGenParameterSpec("secp256r1"));
		java.security.KeyPair pair = generator.generateKeyPair();
		java.security.spec.ECPoint w = ((ECPublicKey) pair.getPublic()).getW();
		byte[] x = w.getAffineX().toByteArray();
		byte[] block = new byte[37 + 34];
		block[37] = 1;
		block[38] = (byte) (w.getAffineY().testBit(0) ? 3 : 2);
		// toByteArray may add a leading sign byte or return fewer than 32 bytes; at most the last
		// 32 are copied, right-aligned to end at byte 71, so a 31-byte X leaves byte 39 zero.
		System.arraycopy(x, Math.max(0, x.length - 32), block, 71 - Math.min(x.length, 32), Math.min(x.length, 32));
		Signature signer = Signature.getInstance("SHA1withECDSA");
		signer.initSign(pair.getPrivate());
		signer.update(block);
		byte[] signature = signer.sign();
		byte[] signed = new byte[block.length + 2 + signature.length];
		System.arraycopy(block, 0, signed, 0, block.length);
		// Signed layout: the block, a zero byte, the signature's length, then the signature.
		signed[block.length + 1] = (byte) signature.length;
		System.arraycopy(signature, 0, signed, block.length + 2, signature.length);
		assertEquals(new ExportedKey(block, 37), SignedBlockParser.verifySignedBlock(signed));
	}
}
