package unnamed;

public class LoaderFactory extends BaseStyle {

	protected Renderable createDefault(
			String message ) {
		ContextHolder renderable = new ContextHolder();
		MessageFieldParser ref = new MessageFieldParser(qeClass == null ? (qeClass = loadClass("qe")) : qeClass,message);
		lv context = new lv();
		// The marker and text are read from fields FIRST and SECOND of the message.
		context.setMarker((ValueMarker)ref.parse(qe.FIRST, Factory.getInstance ()));
		context.setText(ref.parseString(qe.SECOND));
		renderable.setPayload(context);
		return renderable;
	}



	protected Class getComponentClass() {
		return lvClass == null ? (lvClass = loadClass("lv")) : lvClass;
	}

	@Override
	protected String getTypeName() {
		return ServiceType.Type11.getCode();
	}



	static Class qeClass;



	static Class lvClass;


	/**
	 * A missing class surfaces as LoaderException carrying only the message. Both class fields are
	 * loaded on first use and then reused.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw new LoaderException (cnfe.getMessage ());
		}
	}
}
