/*
 * Part of the stand-in for the bank's server (stubs/, not part of the app): the bank's side of the
 * app's secure channel. ECDH on P-256 with the bank's fixed test keys below, SHA-256 key
 * derivation, AES-128-CTR, HMAC-SHA1 cut to 10 bytes, URL-safe Base64 frames; JDK classes only.
 * Serializable, so that bank.Start's bank keeps its registered clients across runs.
 */
package bank;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.ECFieldFp;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPrivateKeySpec;
import java.security.spec.ECPublicKeySpec;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.KeyAgreement;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BankChannel implements java.io.Serializable {
	/** Id of the bootstrap key, which the app holds before registration (its mb.serverKey). */
	public static final int BOOTSTRAP_ID = 1;
	/** Id of the operational key, which the registration reply hands to the app. */
	public static final int OPERATIONAL_ID = 2;

	/** The bank's fixed test key pairs on P-256: private scalar d, public x and y (hex). */
	private static final String[][] TEST_KEYS = {
		{ "2dbba3a66ee059740fb4cef5a250367fa70407098f8338060f8fe1b477196b1",
			"89a872631b2e984813b5aff75c6afe90bfdf3076d60f46379b3bc53f78e4911b",
			"aa20931679f41f085d52aca9f95ad958daabc8283c8069e746821fb33d0955b8" },
		{ "4df92e762781a6c6cac8d64b012fc0efd054c88f851511774db7957d9fe28474",
			"3d696012ba924b7fbb4c22f249425b6d05412f702f7bd75bb93472de05cb9cd8",
			"b14b28b38fded76ff89c82b34e920b2f493c12d8ed6c5cf116012ca50e43e535" } };

	private static final ECParameterSpec P256;
	private static final Map<Integer, PrivateKey> BANK_PRIVATE = new HashMap<Integer, PrivateKey>();
	private static final Map<Integer, ECPoint> BANK_PUBLIC = new HashMap<Integer, ECPoint>();

	static {
		try {
			AlgorithmParameters ap = AlgorithmParameters.getInstance("EC");
			ap.init(new ECGenParameterSpec("secp256r1"));
			P256 = ap.getParameterSpec(ECParameterSpec.class);
			for (int i = 0; i < TEST_KEYS.length; i++) {
				BANK_PRIVATE.put(i + 1, KeyFactory.getInstance("EC").generatePrivate(
						new ECPrivateKeySpec(new BigInteger(TEST_KEYS[i][0], 16), P256)));
				BANK_PUBLIC.put(i + 1, new ECPoint(new BigInteger(TEST_KEYS[i][1], 16), new BigInteger(TEST_KEYS[i][2], 16)));
			}
		} catch (GeneralSecurityException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/** A decrypted client request: which registered client sent it, and its text. */
	public static class Opened {
		public final String client;
		public final String text;

		Opened(String client, String text) {
			this.client = client;
			this.text = text;
		}
	}

	/** What the bank knows of one registered app install; keys by id, as compressed points. */
	private static class Client implements java.io.Serializable {
		final String name;
		final Map<Integer, byte[]> keys = new HashMap<Integer, byte[]>();
		int currentId;
		int bankId = BOOTSTRAP_ID;
		int sendCounter;

		Client(String name) {
			this.name = name;
		}
	}

	private final Map<String, Client> clients = new LinkedHashMap<String, Client>();

	/**
	 * The bank's bootstrap public key as the app's system property "mb.serverKey" takes it:
	 * base64url of 00, the key id (3 bytes), the compressed point (33 bytes).
	 */
	public static String bootstrapKey() {
		return keyString(BOOTSTRAP_ID);
	}

	/**
	 * The bank's operational public key, same form as bootstrapKey(): the value the registration
	 * (type 25) reply carries for the app's CryptoUtil.exchangeKeys.
	 */
	public static String operationalKey() {
		return keyString(OPERATIONAL_ID);
	}

	/**
	 * Registration (type 25): records the app's public key for the client.
	 *
	 * @param client any name the bank server uses for this app install (e.g. its mobile number);
	 *            a second registration under the same name replaces the first
	 * @param token the key token the app sends in its registration request: base64url of a variant
	 *            byte, the key id (3 bytes) and the compressed point (33 bytes)
	 * @return operationalKey(), to be put in the reply. The reply itself must then be made with
	 *         encrypt(client, text), which still uses the bootstrap key the app holds.
	 */
	public synchronized String register(String client, String token) throws GeneralSecurityException {
		byte[] data = Base64.getUrlDecoder().decode(token);
		if (data.length < 37) {
			throw new GeneralSecurityException("Key token too short");
		}
		Client c = new Client(client);
		c.currentId = int24(data, 1);
		byte[] point = Arrays.copyOfRange(data, 4, 37);
		decodePoint(point); // throws on a bad point
		c.keys.put(c.currentId, point);
		clients.put(client, c);
		return operationalKey();
	}

	/**
	 * Opens a request frame of a registered client.
	 *
	 * @param frame the text CryptoUtil.encode produced (the wire text after its leading "1")
	 * @return the sending client's name (as given to register) and the plain request text
	 * @throws GeneralSecurityException when the frame is malformed, or no registered client's key
	 *             gives a matching MAC
	 */
	public synchronized Opened decrypt(String frame) throws GeneralSecurityException {
		byte[] b;
		try {
			b = Base64.getUrlDecoder().decode(frame.trim());
		} catch (IllegalArgumentException e) {
			throw new GeneralSecurityException("Not base64url");
		}
		boolean addKey = b.length > 7 && b[7] == 1;
		int offset = addKey ? 44 : 8;
		if (b.length <= offset + 3 + 10 || (b[0] & 0xf0) != 0) {
			throw new GeneralSecurityException("Malformed frame");
		}
		int clientId = int24(b, 1);
		int bankId = int24(b, 4);
		for (Client c : clients.values()) {
			if (!c.keys.containsKey(clientId) || !BANK_PUBLIC.containsKey(bankId)) {
				continue;
			}
			byte[] key = sessionKey(decodePoint(c.keys.get(clientId)), bankId, true);
			if (!Arrays.equals(mac(key, b, b.length - 10), Arrays.copyOfRange(b, b.length - 10, b.length))) {
				continue;
			}
			byte[] plain = ctr(key, int24(b, offset), Arrays.copyOfRange(b, offset + 3, b.length - 10));
			c.currentId = clientId;
			c.bankId = bankId;
			if (addKey) {
				byte[] point = Arrays.copyOfRange(b, 11, 44);
				decodePoint(point);
				c.keys.put(int24(b, 8), point);
			}
			return new Opened(c.name, new String(plain, StandardCharsets.UTF_8));
		}
		throw new GeneralSecurityException("No client key matches the frame");
	}

	/**
	 * Makes a reply frame for a registered client, which its CryptoUtil.decode opens. Uses the
	 * bank key the client last addressed (the bootstrap key right after register). If the client
	 * has announced its next key (a frame sent with addKey), the reply addresses that key, and the
	 * client moves to it when it opens the reply.
	 *
	 * @param client the name given to register
	 * @param text the reply text (UTF-8; must not contain NUL characters)
	 * @return the frame text (base64url), as the app's decode takes it
	 */
	public synchronized String encrypt(String client, String text) throws GeneralSecurityException {
		Client c = clients.get(client);
		if (c == null) {
			throw new GeneralSecurityException("Unknown client " + client);
		}
		for (int id : c.keys.keySet()) {
			if (id > c.currentId) {
				c.currentId = id;
			}
		}
		byte[] key = sessionKey(decodePoint(c.keys.get(c.currentId)), c.bankId, false);
		int counter = c.sendCounter++ & 0xffffff;
		byte[] payload = ctr(key, counter, text.getBytes(StandardCharsets.UTF_8));
		byte[] frame = new byte[11 + payload.length + 10];
		put24(frame, 1, c.bankId);
		put24(frame, 4, c.currentId);
		put24(frame, 8, counter);
		System.arraycopy(payload, 0, frame, 11, payload.length);
		System.arraycopy(mac(key, frame, frame.length - 10), 0, frame, frame.length - 10, 10);
		return Base64.getUrlEncoder().encodeToString(frame);
	}

	/**
	 * The 16-byte AES key of one direction: SHA-256(00000001 || x of the ECDH point, as a signed
	 * minimal big-endian number); the side whose public x is smaller sends with the upper half.
	 */
	private static byte[] sessionKey(ECPoint clientKey, int bankId, boolean fromClient) throws GeneralSecurityException {
		KeyAgreement ka = KeyAgreement.getInstance("ECDH");
		ka.init(BANK_PRIVATE.get(bankId));
		ka.doPhase(KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(clientKey, P256)), true);
		MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
		sha256.update(new byte[] { 0, 0, 0, 1 });
		byte[] raw = sha256.digest(new BigInteger(1, ka.generateSecret()).toByteArray());
		boolean clientSmaller = clientKey.getAffineX().compareTo(BANK_PUBLIC.get(bankId).getAffineX()) < 0;
		boolean upper = fromClient == clientSmaller;
		return Arrays.copyOfRange(raw, upper ? 16 : 0, upper ? 32 : 16);
	}

	/** First 10 bytes of HMAC-SHA1 over data[0..len), keyed with SHA-1 of the AES key. */
	private static byte[] mac(byte[] key, byte[] data, int len) throws GeneralSecurityException {
		Mac mac = Mac.getInstance("HmacSHA1");
		mac.init(new SecretKeySpec(MessageDigest.getInstance("SHA-1").digest(key), "HmacSHA1"));
		mac.update(data, 0, len);
		return Arrays.copyOf(mac.doFinal(), 10);
	}

	/** AES-128-CTR with the IV counter (3 bytes) followed by 13 zero bytes; same both ways. */
	private static byte[] ctr(byte[] key, int counter, byte[] data) throws GeneralSecurityException {
		byte[] iv = new byte[16];
		put24(iv, 0, counter);
		Cipher aes = Cipher.getInstance("AES/CTR/NoPadding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
		return aes.doFinal(data);
	}

	private static String keyString(int id) {
		ECPoint p = BANK_PUBLIC.get(id);
		byte[] b = new byte[37];
		put24(b, 1, id);
		b[4] = (byte) (p.getAffineY().testBit(0) ? 3 : 2);
		byte[] x = p.getAffineX().toByteArray();
		int n = Math.min(x.length, 32);
		System.arraycopy(x, x.length - n, b, 37 - n, n);
		return Base64.getUrlEncoder().encodeToString(b);
	}

	/** A compressed (02/03 || x) P-256 point. */
	private static ECPoint decodePoint(byte[] enc) throws GeneralSecurityException {
		BigInteger p = ((ECFieldFp) P256.getCurve().getField()).getP();
		BigInteger x = new BigInteger(1, Arrays.copyOfRange(enc, 1, enc.length));
		BigInteger rhs = x.pow(3).add(P256.getCurve().getA().multiply(x)).add(P256.getCurve().getB()).mod(p);
		BigInteger y = rhs.modPow(p.add(BigInteger.ONE).shiftRight(2), p);
		if ((enc[0] != 2 && enc[0] != 3) || !y.multiply(y).mod(p).equals(rhs)) {
			throw new GeneralSecurityException("Bad point");
		}
		if (y.testBit(0) != (enc[0] == 3)) {
			y = p.subtract(y);
		}
		return new ECPoint(x, y);
	}

	private static int int24(byte[] b, int off) {
		return ((b[off] & 0xff) << 16) | ((b[off + 1] & 0xff) << 8) | (b[off + 2] & 0xff);
	}

	private static void put24(byte[] b, int off, int v) {
		b[off] = (byte) (v >> 16);
		b[off + 1] = (byte) (v >> 8);
		b[off + 2] = (byte) v;
	}
}
