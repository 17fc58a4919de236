package unnamed;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Sends a request text by SMS to the bank's SMS address, read from the system property
 * "mb.smsAddress". The reply comes back as an incoming message on port 12500 (App, SmsReceiver).
 */
public class SmsSender {

	public static void send(String text) throws IOException {
		String address = System.getProperty("mb.smsAddress");
		if (address == null) {
			throw new IOException("mb.smsAddress is not set");
		}
		MessageConnection connection = (MessageConnection) Connector.open("sms://" + address);
		try {
			TextMessage message = (TextMessage) connection.newMessage(MessageConnection.TEXT_MESSAGE);
			message.setPayloadText(text);
			connection.send(message);
		} finally {
			connection.close();
		}
	}
}
