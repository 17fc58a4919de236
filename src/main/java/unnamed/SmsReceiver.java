package unnamed;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

/**
 * Reads one incoming SMS on its own thread and hands its text to AppRegistry.receiveReply, as an
 * internet reply is handed on.
 */
public class SmsReceiver implements Runnable {
	private MessageConnection connection;

	public SmsReceiver(MessageConnection connection) {
		this.connection = connection;
	}

	public void start() {
		new Thread(this).start();
	}

	public void run() {
		try {
			Message message = connection.receive();
			// Only text messages carry replies.
			if (message instanceof TextMessage) {
				// The reply has come: the wait for it ends, as RestClient ends it for an internet reply.
				if (AppState.getInstance().getTimer() != null) {
					AppState.getInstance().getTimer().cancel();
				}
				AppRegistry.receiveReply(((TextMessage) message).getPayloadText());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
