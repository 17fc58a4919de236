/*
 * Contract for a digest fed through update and finished by doFinal.
 */
package unnamed;

public interface DigestEngine {
	String getAlgorithmName();	
	int getDigestSize();
	void update(byte b);
	void update(byte b[], int start, int len);
	int doFinal(byte[] b, int off);
	void reset();
}
