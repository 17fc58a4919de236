package unnamed;

/**
 * Names the server path a request goes to: the path is the request's service code.
 */
public class KeyRegistry {
	private static KeyRegistry instance;

	public static KeyRegistry getInstance() {
		if (instance == null) {
			instance = new KeyRegistry();
		}
		return instance;
	}

	private KeyRegistry() {
	}

	public String getKey(String serviceCode) {
		return serviceCode;
	}
}
