package unnamed;

/**
 * A user name with its password (the primary entry) or with the second password.
 */
public class UserCredential {
	private String name;
	private String secondary;

	public UserCredential(String name, String secondary) {
		this.name = name;
		this.secondary = secondary;
	}

	public String getName() {
		return name;
	}

	public String getSecondary() {
		return secondary;
	}
}
