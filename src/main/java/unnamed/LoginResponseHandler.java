/*
 * Turns the text of a successful login reply into a ContextHolder. Its payload is a LoginResponse
 * with result marker, name and accounts, its callback is a Credentials holding the LOCAL field as
 * URL, and its data map holds the PREMIUM field under "version". getResponseClass and getTypeCode
 * tie the handler to LoginResponse and type 00.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Parses the login reply: code, sequence id, session key, version, then the accounts.
 */
public class LoginResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(LoginReplyField.class, text);
		LoginResponse info = new LoginResponse();
		info.setMarker((ValueMarker) parser.parse(LoginReplyField.STANDARD, ResultCodeConverter.getInstance()));
		info.setName(parser.parseString(LoginReplyField.EXTENDED));
		// The static parseList reads the accounts from the raw text with AccountConverter, not
		// through the parser instance above.
		info.setAccounts(MessageFieldParser.parseList(LoginReplyField.BASIC, AccountConverter.getInstance(), text));
		Credentials callback = new Credentials();
		callback.setUrl(parser.parseString(LoginReplyField.LOCAL));
		holder.setCallback(callback);
		Hashtable data = new Hashtable();
		data.put("version", parser.parseString(LoginReplyField.PREMIUM));
		holder.setData(data);
		holder.setPayload(info);
		return holder;
	}

	protected Class getResponseClass() {
		return LoginResponse.class;
	}

	protected String getTypeCode() {
		return ServiceType.Type00.getCode();
	}
}
