package unnamed;

/**
 * Defines the internet user name (type 24) that replaces the current user name.
 */
public class UserNameRequest extends AbstractDisplayItem {
	private String userName;
	private String currentUserName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getCurrentUserName() {
		return currentUserName;
	}

	public void setCurrentUserName(String currentUserName) {
		this.currentUserName = currentUserName;
	}

	public final ServiceType getType() {
		return ServiceType.Type24;
	}
}
