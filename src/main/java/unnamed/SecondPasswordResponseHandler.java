package unnamed;

public class SecondPasswordResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(
			String reply ) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(messageClass == null ? (messageClass = loadClass("unnamed.ClassType")) : messageClass,reply);
		EmptyResponse response = new EmptyResponse();
		// The marker and text are read from fields FIRST and SECOND of the reply.
		response.setMarker((ValueMarker)parser.parse(ClassType.FIRST, ResultCodeConverter.getInstance ()));
		response.setText(parser.parseString(ClassType.SECOND));
		holder.setPayload(response);
		return holder;
	}



	protected Class getResponseClass() {
		return responseClass == null ? (responseClass = loadClass("unnamed.EmptyResponse")) : responseClass;
	}

	@Override
	protected String getTypeCode() {
		return ServiceType.Type11.getCode();
	}



	static Class messageClass;



	static Class responseClass;


	/**
	 * A missing class surfaces as MessageError carrying only the message. Both class fields are
	 * loaded on first use and then reused.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new MessageError (e.getMessage ());
		}
	}
}
