package unnamed;

/**
 * Holds a user id and name, both null until set.
 */
public class ChequePayment {

	private Long userId;

	private String userName;

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
