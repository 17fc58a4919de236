package unnamed;

public class TokenGenerator {
    /**
     * The token is captured before the fixed message is processed and the key store is saved.
     */
    public static String generateToken() throws DataFormatException, StorageException {
        KeyStore keyStore = EllipticCurveUtil.generateRequest();
        String token = new KeyExchangeMessage(0, keyStore, 0).getEncodedKey();
        new ActionProcessor().process(new KeyExchangeMessage("AAAAAQKJAKkyeszOXHOIR5gGyYGi34hrxBIggWv-9bDaiD8vCg=="));
        SecureStorage.saveKeyStore();
        return token;
    }
}
