package unnamed;

import java.util.Vector;

/**
 * The login reply: the user's accounts, each a BankAccount.
 */
public class LoginResponse extends Response {
	private Vector accounts;

	public Vector getAccounts() {
		return accounts;
	}

	public void setAccounts(Vector accounts) {
		this.accounts = accounts;
	}
}
