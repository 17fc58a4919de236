package unnamed;

/**
 * Carries a point as an EcKey on the given domain parameters.
 */
public class EcPublicKey extends EcKey {
    AbstractGroupElement point;

    public EcPublicKey(AbstractGroupElement point, EcDomainParameters parameters) {
        super(false, parameters);
        this.point = point;
    }

    public AbstractGroupElement getPoint() {
        return point;
    }
}
