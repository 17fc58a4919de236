package unnamed;

/**
 * Utility class to calulate and verify Message Authentication
 * Codes (MACs) for messages.
 *
 */
public class MacUtil {

	/**
	 * Only the first 10 bytes of the MAC are kept, so getMacSize() must be at least 10.
	 */
	private static byte[] computeMac( byte[] message, int start, int length, byte[] key ) {
		// Create a keyed MAC instance
		MacEngine mac = new MacEngine( new Digest () );
		byte[] fullDigest = new byte[mac.getMacSize()];

		// Init MAC with the key value
		mac.init( new KeyParameter( key ) );

		// * process the bytes *
		mac.update( message, start, length );

		// Do final transformation and store result
		mac.doFinal(fullDigest, 0 );

		// Retain only first 10 bytes
		byte[] digest = new byte[10];
		System.arraycopy( fullDigest, 0, digest, 0, digest.length );
		return digest;
	}

	/**
	 * Append a message authentication code to the message.
	 * The message is not changed.
	 * @param message the message for which the MAC should be calculated and appended
	 * @param key the authentication key
	 * @return the artificial (new) message byte array, containing the message and the MAC
	 */
	public static byte[] appendMac( byte[] message, byte[] key ) {
		// Calculate MAC
		byte[] mac = computeMac( message, 0, message.length, key );

		// Create new array
		byte[] newMessage = new byte[ message.length + mac.length ];
		// The result is a new array with the message followed by the 10 MAC bytes. Example: 15
		// bytes in gives 25 bytes out.
		System.arraycopy( message, 0, newMessage, 0, message.length );
		System.arraycopy( mac, 0, newMessage, message.length, mac.length );
		return newMessage;
	}

	/**
	 * Strip MAC from message, without verifying contents!
	 *
	 * @param message the message with a MAC that should be stripped of the MAC
	 * @return the same message, but stripped of the MAC
	 * @throws AppException when the message is null or shorter than the MAC
	 */
	public static byte[] stripMac( byte[] message ) throws AppException {
		// Needs more than 10 bytes, so a message holding only a MAC is rejected.
		if (message == null || message.length <= 10) {
			throw new AppException("Message shorter than MAC!");
		}
		byte[] strippedMessage = new byte[ message.length - 10 ];
		System.arraycopy(message, 0, strippedMessage, 0, strippedMessage.length);
		return strippedMessage;
	}

	/**
	 * Verifies the MAC of the message.
	 * @param message the message including the MAC that should be verified
	 * @param key the authentication key
	 * @throws AppException when the message is shorter than the MAC or has an invalid MAC
	 */
	public static void verifyMac( byte[] message, byte[] key ) throws AppException {
		if (message.length < 10) {
			throw new AppException("Message shorter than MAC!");
		}
		// Calculate
		byte[] calculatedMac = computeMac( message, 0, message.length - 10, key );

		// Retrieve incoming MAC
		byte[] incomingMac = new byte[10];
		System.arraycopy(message, message.length - 10, incomingMac, 0, incomingMac.length);

		// Compare
		if( !ByteArrays.arraysEqual( calculatedMac, incomingMac ) ) {
			throw new AppException ("MAC on message does not match calculated MAC.");
		}
	}
}
