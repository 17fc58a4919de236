/*
 * Delegates to the JDK's URL-safe coder, which uses '-' and '_' instead of '+' and '/'.
 */
package unnamed;

/**
 * URL-safe Base64 with padding.
 */
public class Base64 {
	public static String encode(byte[] data) {
		return java.util.Base64.getUrlEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		return java.util.Base64.getUrlDecoder().decode(data);
	}
}
