package unnamed;

/**
 * Counter mode over a block cipher: each block is XORed with E(counter), and the counter, which
 * starts as the IV, is then incremented as a big-endian number.
 */
public class SicCipher implements BlockCipher {
	private final BlockCipher engine;
	private byte[] iv;
	private byte[] counter;
	private byte[] stream;

	public SicCipher(BlockCipher engine) {
		this.engine = engine;
	}

	/**
	 * params is a ParametersWithIv: the key and the IV. Both directions are the same.
	 */
	public void init(boolean forEncryption, Key params) {
		ParametersWithIv p = (ParametersWithIv) params;
		iv = p.getIv();
		engine.init(true, p.getKey());
		stream = new byte[engine.getBlockSize()];
		reset();
	}

	public int getBlockSize() {
		return engine.getBlockSize();
	}

	public int processBlock(byte[] in, int inOff, byte[] out, int outOff) {
		engine.processBlock(counter, 0, stream, 0);
		for (int i = 0; i < stream.length; i++) {
			out[outOff + i] = (byte) (in[inOff + i] ^ stream[i]);
		}
		for (int i = counter.length - 1; i >= 0 && ++counter[i] == 0; i--) {
		}
		return stream.length;
	}

	public void reset() {
		counter = new byte[iv.length];
		System.arraycopy(iv, 0, counter, 0, iv.length);
	}
}
