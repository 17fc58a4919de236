package unnamed;

/**
 * Carries a group element as a TargetHolder bound to a listener.
 */
public class ElementHolder extends TargetHolder {
    AbstractGroupElement point;

    public ElementHolder(AbstractGroupElement point, ViewBinding listener) {
        super(false, listener);
        this.point = point;
    }

    public AbstractGroupElement getPoint() {
        return point;
    }
}
