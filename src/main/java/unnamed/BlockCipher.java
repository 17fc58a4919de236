package unnamed;

/**
 * Block cipher engines are expected to conform to this interface.
 */
public interface BlockCipher {
    /**
     * Initialises the cipher.
     * 
     * @param forEncryption
     *            if true the cipher is initialised for encryption, if false for
     *            decryption.
     * @param params
     *            the key and other data required by the cipher.
     */
    void init(boolean forEncryption, Key params);

    /**
     * return the block size for this cipher (in bytes).
     * 
     * @return int The block size for this cipher, in bytes.
     */
    int getBlockSize();

    /**
     * Encrypt/decrypt a single block of data.
     * 
     * @param in
     *            the array containing the data to be encrypted/decrypted.
     * @param inOff
     *            offset into the in array the data starts at.
     * @param out
     *            the array the encrypted/decrypted data is returned in.
     * @param outOff
     *            the offset into the out array the data starts at.
     * @return int the number of bytes processed and produced.
     */
    int processBlock(byte[] in, int inOff, byte[] out, int outOff);

    /**
     * reset the chaining state back to the original state set when the chain
     * was initialised.
     */
    void reset();
}
