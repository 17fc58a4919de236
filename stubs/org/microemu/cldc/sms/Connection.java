/*
 * Stand-in for the phone network's SMS service (not part of the app). It takes the place of
 * microemu-jsr-120's class of the same name, whose open() returns null: MicroEmulator's Connector
 * loads "org.microemu.cldc.sms.Connection" for "sms://" and calls open(name), so this class must come
 * ahead of microemu-jsr-120 on the classpath (test classes come first in tests; the start command
 * puts them first too).
 *
 * "sms://:<port>" opens a server connection that keeps the MIDlet's MessageListener and a queue of
 * incoming messages. "sms://<address>[:<port>]" opens a client connection; send() posts the text
 * to the stand-in bank's SMS entry (system property "mb.smsGateway", e.g.
 * http://127.0.0.1:8080/sms) with this phone's number (system property "mb.phoneNumber"), and the
 * text the bank answers with arrives as an incoming message on the port the bank names.
 */
package org.microemu.cldc.sms;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

	/** This phone's number when "mb.phoneNumber" is not set. */
	public static final String DEFAULT_PHONE = "09120000001";

	/** Open server connections by port. */
	private static final Hashtable servers = new Hashtable();

	private String address;
	private int port = -1;
	private boolean server;
	private MessageListener listener;
	private final Vector inbox = new Vector();
	private boolean closed;

	public javax.microedition.io.Connection open(String name) throws IOException {
		if (!name.startsWith("sms://")) {
			throw new IllegalArgumentException("not an sms url: " + name);
		}
		String rest = name.substring(6);
		int colon = rest.indexOf(':');
		String host = colon < 0 ? rest : rest.substring(0, colon);
		if (colon >= 0) {
			try {
				port = Integer.parseInt(rest.substring(colon + 1));
			} catch (NumberFormatException e) {
				throw new IllegalArgumentException("bad port in " + name);
			}
		}
		if (host.length() == 0) {
			if (port < 0) {
				throw new IllegalArgumentException("server connection needs a port: " + name);
			}
			server = true;
			// A MIDlet that opens its port again (startApp after a pause) takes it over.
			servers.put(Integer.valueOf(port), this);
		} else {
			address = name;
		}
		return this;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String to) {
		if (!TEXT_MESSAGE.equals(type)) {
			throw new IllegalArgumentException("only text messages: " + type);
		}
		return new Text(to, null);
	}

	public int numberOfSegments(Message message) {
		String text = message instanceof TextMessage ? ((TextMessage) message).getPayloadText() : null;
		return text == null ? 1 : Math.max(1, (text.length() + 152) / 153);
	}

	public synchronized Message receive() throws IOException, InterruptedIOException {
		if (!server) {
			throw new IOException("receive on a client connection");
		}
		while (inbox.isEmpty()) {
			if (closed) {
				throw new InterruptedIOException("connection closed");
			}
			try {
				wait();
			} catch (InterruptedException e) {
				throw new InterruptedIOException();
			}
		}
		Message m = (Message) inbox.elementAt(0);
		inbox.removeElementAt(0);
		return m;
	}

	public void send(Message message) throws IOException, InterruptedIOException {
		if (closed) {
			throw new IOException("connection closed");
		}
		String to = message.getAddress() != null ? message.getAddress() : address;
		if (to == null || !(message instanceof TextMessage)) {
			throw new IllegalArgumentException("a text message with an address is needed");
		}
		String gateway = System.getProperty("mb.smsGateway");
		if (gateway == null) {
			throw new IOException("no SMS network: mb.smsGateway is not set");
		}
		String from = System.getProperty("mb.phoneNumber", DEFAULT_PHONE);
		String body = "from=" + URLEncoder.encode(from, "UTF-8") + "&to=" + URLEncoder.encode(to, "UTF-8")
				+ "&text=" + URLEncoder.encode(((TextMessage) message).getPayloadText(), "UTF-8");
		HttpURLConnection c = (HttpURLConnection) new URL(gateway).openConnection();
		c.setRequestMethod("POST");
		c.setDoOutput(true);
		c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		OutputStream out = c.getOutputStream();
		out.write(body.getBytes("UTF-8"));
		out.close();
		if (c.getResponseCode() != 200) {
			throw new IOException("SMS not accepted: " + c.getResponseCode());
		}
		String replyPort = c.getHeaderField("Sms-Port");
		InputStream in = c.getInputStream();
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0;) {
			buf.write(b, 0, n);
		}
		in.close();
		String reply = new String(buf.toByteArray(), "UTF-8");
		if (replyPort != null && reply.length() > 0) {
			deliver(Integer.parseInt(replyPort), new Text("sms://" + to.substring(6), reply));
		}
	}

	/** The network hands an incoming text to the server connection on that port, on its own thread. */
	private static void deliver(int port, final Text text) {
		final Connection target = (Connection) servers.get(Integer.valueOf(port));
		if (target == null || target.closed) {
			return; // nobody listens: the message is lost, as on a phone without the MIDlet
		}
		synchronized (target) {
			target.inbox.addElement(text);
			target.notifyAll();
		}
		new Thread(new Runnable() {
			public void run() {
				MessageListener l = target.listener;
				if (l != null) {
					l.notifyIncomingMessage(target);
				}
			}
		}).start();
	}

	public void setMessageListener(MessageListener l) throws IOException {
		if (!server) {
			throw new IOException("listener on a client connection");
		}
		listener = l;
	}

	public synchronized void close() throws IOException {
		closed = true;
		if (server && servers.get(Integer.valueOf(port)) == this) {
			servers.remove(Integer.valueOf(port));
		}
		notifyAll();
	}

	/** A text message of this SMS network. */
	static class Text implements TextMessage {
		private String address;
		private String text;
		private final Date timestamp = new Date();

		Text(String address, String text) {
			this.address = address;
			this.text = text;
		}

		public String getAddress() {
			return address;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public Date getTimestamp() {
			return timestamp;
		}

		public String getPayloadText() {
			return text;
		}

		public void setPayloadText(String text) {
			this.text = text;
		}
	}
}
