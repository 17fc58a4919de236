package unnamed;

/**
 * A user name with its password (the login entry) or with the second password.
 */
public class UserCredential {
	private String userName;
	private String password;

	public UserCredential(String userName, String password) {
		this.userName = userName;
		this.password = password;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}
}
