package unnamed;

/**
 * Pairs the private flag of AsymmetricKey with the domain parameters.
 */
public class EcKey extends AsymmetricKey{
	EcDomainParameters parameters;

	protected EcKey(boolean privateKey, EcDomainParameters parameters) {
		super(privateKey);
		this.parameters = parameters;
	}

	public EcDomainParameters getParameters() {
		return parameters;
	}

}
