package unnamed;

/**
 * Defines the internet user name (type 24) with its password.
 */
public class UserNameRequest extends AbstractDisplayItem {
	private String userName;
	private String password;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public final ServiceType getType() {
		return ServiceType.Type24;
	}
}
