/*
 * Holds a public and a private key together; the constructor sets both and the getters return them
 * unchanged.
 */
package unnamed;

public class AsymmetricKeyPair {
    private Key publicKey;

    private Key privateKey;

    public AsymmetricKeyPair(Key publicKey, Key privateKey) {
        this.publicKey = publicKey;
        this.privateKey = privateKey;
    }

    public Key getPublic() {
        return publicKey;
    }

    public Key getPrivate() {
        return privateKey;
    }
}
