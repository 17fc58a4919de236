package unnamed;

/**
 * A request that carries an Info: the user name with the old and new password.
 */
public abstract class PasswordChangeRequest extends AbstractDisplayItem {
	private Info item;

	public Info getItem() {
		return item;
	}

	public void setItem(Info item) {
		this.item = item;
	}
}
