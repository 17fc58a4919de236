package unnamed;

public class AsymmetricKeyPair {
    private Key first;

    private Key second;

    /**
     * Stores both keys exactly as given, without any checks or copies.
     */
    public AsymmetricKeyPair(Key first, Key second) {
        this.first = first;
        this.second = second;
    }

    public Key getFirst() {
        return first;
    }

    public Key getSecond() {
        return second;
    }
}
