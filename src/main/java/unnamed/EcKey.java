package unnamed;

/**
 * Pairs the orientation flag of AsymmetricKey with a target view.
 */
public class EcKey extends AsymmetricKey{
	EcDomainParameters target;

	protected EcKey(boolean isVertical, EcDomainParameters view) {
		super(isVertical);
		target = view;
	}

	public EcDomainParameters getTarget() {
		return target;
	}

}
