package unnamed;

import java.util.Hashtable;

/**
 * Parses the login reply: code, sequence id, session key, version, then the accounts.
 */
public class LoginResponseHandler extends ResponseHandler {

	protected Renderable createDefault(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(Category2.class, text);
		UserInfo2 info = new UserInfo2();
		info.setMarker((ValueMarker) parser.parse(Category2.STANDARD, ResultCodeConverter.getInstance()));
		info.setName(parser.parseString(Category2.EXTENDED));
		info.setUserSession(MessageFieldParser.parseList(Category2.BASIC, AccountConverter.getInstance(), text));
		ServerConfig callback = new ServerConfig();
		callback.setUrl(parser.parseString(Category2.LOCAL));
		holder.setCallback(callback);
		Hashtable data = new Hashtable();
		data.put("version", parser.parseString(Category2.PREMIUM));
		holder.setData(data);
		holder.setPayload(info);
		return holder;
	}

	protected Class getComponentClass() {
		return UserInfo2.class;
	}

	protected String getTypeName() {
		return ServiceType.Type00.getCode();
	}
}
