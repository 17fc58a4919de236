package unnamed;

import java.util.Vector;

/**
 * The login reply: the user's accounts, each a BankAccount.
 */
public class LoginResponse extends Response {
	private Vector userSession;

	public Vector getUserSession() {
		return userSession;
	}

	public void setUserSession(Vector accounts) {
		this.userSession = accounts;
	}
}
