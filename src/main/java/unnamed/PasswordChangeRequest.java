package unnamed;

/**
 * A request that carries a PasswordChange: the user name with the old and new password.
 */
public abstract class PasswordChangeRequest extends AbstractDisplayItem {
	private PasswordChange item;

	public PasswordChange getItem() {
		return item;
	}

	public void setItem(PasswordChange item) {
		this.item = item;
	}
}
