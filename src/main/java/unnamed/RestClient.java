/*
 * Sends form-encoded POST requests to a web service and returns the reply text. post builds the
 * URL from a base plus the service name. sendRequest writes the data as parameter q, reads the
 * reply and strips its first four characters. Any failure, checked or not, reaches the caller
 * unchanged even though no throws clause is declared.
 */
package unnamed;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public class RestClient {
	
	public static String post(String data, String service) {
		return postToEndpoint(data, service);
	}
	private static String postToEndpoint(String data, String service) {
		try {
			// The system property mb.serverUrl, when set, replaces the default base URL.
			String base = System.getProperty("mb.serverUrl");
			return sendRequest(data,
					(HttpConnection) Connector.open((base != null ? base : "https://mobile-banking.example:443/ws/") + service));
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	/**
	 * The AppState configuration must be loaded before a request, because its user access
	 * parameter is sent as the mno header.
	 */
	private static String sendRequest(String data, HttpConnection connection) {
		try {
			connection.setRequestMethod(HttpConnection.POST);
			connection.setRequestProperty(
				"Content-Type", "application/x-www-form-urlencoded");
			connection.setRequestProperty(
			"Content-Length", Integer.toString(("q=" + data).getBytes().length));
			connection.setRequestProperty("GWT", "REST");
			connection.setRequestProperty("mno", AppState.getInstance().getConfiguration().getUserAccessParam());
			OutputStream outStream = connection.openOutputStream();
			outStream.write(("q=" + data).getBytes());
			// The AppState timer starts once the body is written and is cancelled only after the
			// whole reply has been read.
			AppState.getInstance().startTimer();
			InputStream inStream = connection.openInputStream();
			
			InputStreamReader reader = new InputStreamReader(inStream, "UTF-8");
			
			int c = 0;
			String res = "";
			// Reads the reply as UTF-8 characters until the end of the stream.
			while ((c = reader.read()) != -1)
				res += (char)c; 
			
			String cleanRes = res;
			// Example: a reply of "abcdXYZ" becomes "XYZ". Replies shorter than four characters,
			// including empty ones, are returned as read.
			if (StringUtils.isNotEmpty(res) && res.length() >= 4)
				cleanRes = res.substring(4);
			
			AppState.getInstance().getTimer().cancel();
			outStream.close();
			inStream.close();
			connection.close();
			return cleanRes;
		} catch (Throwable t) {
			throw rethrowUnchecked(t);
		}
	}

	// Rethrows a checked exception without declaring it.
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
