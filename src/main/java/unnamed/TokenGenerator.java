package unnamed;

public class TokenGenerator {
    /**
     * The token is captured before the fixed message is processed and the key record is saved.
     */
    public static String generateToken() throws DataFormatException, StorageException {
        KeyStore keyStore = EllipticCurveUtil.generateClientKeys();
        String token = new KeyExchangeMessage(0, keyStore, 0).getEncodedKey();
        // The system property "mb.serverKey" can name another bootstrap key in the same form.
        new KeyExchangeProcessor().process(new KeyExchangeMessage(System.getProperty("mb.serverKey", "AAAAAQKJAKkyeszOXHOIR5gGyYGi34hrxBIggWv-9bDaiD8vCg==")));
        SecureStorage.saveKeyRecord();
        return token;
    }
}
