package unnamed;

import java.math.BigInteger;

/**
 * A private key: the secret number d on the given domain.
 */
public class ItemSourceHolder extends TargetHolder {
	private BigInteger source;

	public ItemSourceHolder(BigInteger source, ViewBinding params) {
		super(true, params);
		this.source = source;
	}

	public BigInteger getSource() {
		return source;
	}
}
