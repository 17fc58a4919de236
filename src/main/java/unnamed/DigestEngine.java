package unnamed;

/**
 * Byte stream contract with an encoding and both read and write operations.
 */
public interface DigestEngine {
	String getEncoding();	
	int available();
	void writeByte(byte b);
	void writeBytes(byte b[], int start, int len);
	int readBytes(byte[] b, int len);
	void flush();
}
