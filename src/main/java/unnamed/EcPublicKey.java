package unnamed;

/**
 * Carries a group element as a EcKey bound to a listener.
 */
public class EcPublicKey extends EcKey {
    AbstractGroupElement point;

    public EcPublicKey(AbstractGroupElement point, EcDomainParameters listener) {
        super(false, listener);
        this.point = point;
    }

    public AbstractGroupElement getPoint() {
        return point;
    }
}
