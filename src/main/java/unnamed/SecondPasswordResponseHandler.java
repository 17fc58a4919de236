package unnamed;

public class SecondPasswordResponseHandler extends ResponseHandler {

	protected Renderable parseSuccess(
			String message ) {
		ContextHolder renderable = new ContextHolder();
		MessageFieldParser ref = new MessageFieldParser(qeClass == null ? (qeClass = loadClass("unnamed.ClassType")) : qeClass,message);
		EmptyResponse context = new EmptyResponse();
		// The marker and text are read from fields FIRST and SECOND of the message.
		context.setMarker((ValueMarker)ref.parse(ClassType.FIRST, ResultCodeConverter.getInstance ()));
		context.setText(ref.parseString(ClassType.SECOND));
		renderable.setPayload(context);
		return renderable;
	}



	protected Class getResponseClass() {
		return lvClass == null ? (lvClass = loadClass("unnamed.EmptyResponse")) : lvClass;
	}

	@Override
	protected String getTypeCode() {
		return ServiceType.Type11.getCode();
	}



	static Class qeClass;



	static Class lvClass;


	/**
	 * A missing class surfaces as MessageError carrying only the message. Both class fields are
	 * loaded on first use and then reused.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new MessageError (cnfe.getMessage ());
		}
	}
}
