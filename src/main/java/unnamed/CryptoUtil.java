package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Encrypts requests and decrypts replies over the secure channel, and takes the bank's key from
 * the registration reply.
 */
public class CryptoUtil {

	/**
	 * @param addKey also send the header of the client's next key
	 */
	public static String encode(String text, boolean addKey) throws AppException, IOException {
		synchronized (SecureChannel.LOCK) {
			return new String(new SecureChannel(new ByteCodec()).encrypt(text.getBytes("UTF-8"), addKey), "UTF-8");
		}
	}

	public static String decode(String frame) throws ConfigException, AppException, UnsupportedEncodingException {
		synchronized (SecureChannel.LOCK) {
			return new String(new SecureChannel(new ByteCodec()).decrypt(frame.getBytes("UTF-8")), "UTF-8");
		}
	}

	/**
	 * Makes the given key (a KeyExchangeMessage) the bank's current and previous key, and saves.
	 */
	public static void exchangeKeys(String key) throws DataFormatException {
		new KeyExchangeProcessor().process(new KeyExchangeMessage(key));
		SecureStorage.saveKeyRecord();
	}
}
