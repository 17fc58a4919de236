package unnamed;

/**
 * Names the server path a request goes to: the path is the request's service code.
 */
public class ServicePaths {
	private static ServicePaths instance;

	public static ServicePaths getInstance() {
		if (instance == null) {
			instance = new ServicePaths();
		}
		return instance;
	}

	private ServicePaths() {
	}

	public String getPath(String serviceCode) {
		return serviceCode;
	}
}
