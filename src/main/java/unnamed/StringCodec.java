package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

/**
 * Encodes and decodes strings with CryptoUtil.
 */
public class StringCodec {
    /**
     * Never assigned in this class, so encode always passes false.
     */
    private boolean addKey;
    private static StringCodec instance;

    /**
     * @return a string codec instance.
     */
    public static StringCodec getInstance() {
        // Lazy singleton, not synchronized.
        if (instance == null) {
            instance = new StringCodec();
        }

        return instance;
    }

    /** Use getInstance() to get one */
    private StringCodec() {
    }

    /**
     * Encodes the string.
     * 
     * @param value
     * @return the encoded value, or null on failure.
     */
    public Object encode(Object value, Object directional) {
        // Checked failures are printed and turn into null, so callers must handle null. A
        // non-String value throws ClassCastException, which is not caught.
        try {
            return CryptoUtil.encode((String) value, addKey);
        } catch (AppException cfe) {
            cfe.printStackTrace();
        } catch (IOException ioe) {
            ioe.printStackTrace();
        }

        return null;
    }

    /**
     * Decodes the string.
     * 
     * @param value
     * @return the decoded value, or null on failure.
     */
    public Object decode(Object value, Object directional) {
    	try {
            // The same null-on-failure rule as encode.
            return CryptoUtil.decode((String) value);
        } catch (ConfigException ce) {
        	ce.printStackTrace();
        } catch (AppException cfe) {
        	cfe.printStackTrace();
    	} catch (UnsupportedEncodingException uee) {
    		uee.printStackTrace();
        }

        return null;
    }
}
