/*
 * Wraps the platform's AES cipher in ECB mode without padding behind the BlockCipher interface,
 * encrypting or decrypting one 16-byte block per call.
 */
package unnamed;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES on single 16-byte blocks; the key is a KeyParameter.
 */
public class AesEngine implements BlockCipher {
	private Cipher aes;

	public void init(boolean forEncryption, Key params) {
		try {
			aes = Cipher.getInstance("AES/ECB/NoPadding");
			aes.init(forEncryption ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
					new SecretKeySpec(((KeyParameter) params).getKey(), "AES"));
		} catch (Exception e) {
			throw new IllegalArgumentException(e.getMessage());
		}
	}

	public int getBlockSize() {
		return 16;
	}

	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		try {
			// Always processes 16 bytes from inOff, so both arrays must hold a full block at their
			// offsets.
			return aes.update(in, inOff, 16, out, outOff);
		} catch (Exception e) {
			throw new IllegalStateException(e.getMessage());
		}
	}

	public void reset() {
	}
}
