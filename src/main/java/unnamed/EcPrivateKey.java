package unnamed;

import java.math.BigInteger;

/**
 * A private key: the secret number d on the given domain.
 */
public class EcPrivateKey extends EcKey {
	private BigInteger source;

	public EcPrivateKey(BigInteger source, EcDomainParameters params) {
		super(true, params);
		this.source = source;
	}

	public BigInteger getSource() {
		return source;
	}
}
