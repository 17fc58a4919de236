package unnamed;

/**
 * Reply to an activation: the bank's key as the name and the device's access value.
 */
public class ActivationResponse extends Response {
	private String value;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}
}
