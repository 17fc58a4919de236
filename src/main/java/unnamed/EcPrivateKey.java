package unnamed;

import java.math.BigInteger;

/**
 * A private key: the secret number d on the given domain.
 */
public class EcPrivateKey extends EcKey {
	private BigInteger d;

	public EcPrivateKey(BigInteger d, EcDomainParameters params) {
		super(true, params);
		this.d = d;
	}

	public BigInteger getD() {
		return d;
	}
}
