package unnamed;

/**
 * A private key: the secret number d on the given domain.
 */
public class ItemSourceHolder extends TargetHolder {
	private BigNumber source;

	public ItemSourceHolder(BigNumber source, ViewBinding params) {
		super(true, params);
		this.source = source;
	}

	public BigNumber getSource() {
		return source;
	}
}
