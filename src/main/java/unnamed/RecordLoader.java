package unnamed;

/**
 * Builds a ContextHolder wrapping a pp whose fields are read from a string through ix field keys.
 */
public class RecordLoader extends ComponentFactory {

	/**
	 * Class objects are cached lazily after the first successful Class.forName lookup.
	 */
	static Class ixType;
	static Class ppType;

	protected Renderable createDefault(String ud) {
		ContextHolder um = new ContextHolder();
		Class aClass = null;
		try {

			if ((aClass = ixType) == null) {
				aClass = ixType = Class.forName("ix");
			}

		} catch (ClassNotFoundException e) {
			// The method declares no checked exceptions, so DefaultRecord must be unchecked.
			throw new DefaultRecord(e.getMessage());
		}
		MessageFieldParser pk = new MessageFieldParser(aClass, ud);
		pp tm = new pp();
		tm.setSecondary(pk.getString(ix.secondary));
		// Missing values fall back to the Factory and ClockSource defaults.
		tm.setPrimary((ValueMarker)pk.getValue(ix.primary, Factory.defaultValue()));
		// An empty or missing tertiary value maps to ResponseCode.SIXTH.
		tm.setTertiary(StringUtils2.isNotEmpty(pk.getString(ix.tertiary)) ? ResponseCode.fromCode(pk.getString(ix.tertiary)) : ResponseCode.SIXTH);
		tm.setQuinary((Long)pk.getValue(ix.quinary, ClockSource.defaultValue()));
		tm.setQuaternary(pk.getString(ix.quaternary));
		um.setMessage(tm);
		return um;
	}

	protected Class getComponentClass() {

		try {

			return ppType == null ? (ppType = Class.forName("pp")) : ppType;

		} catch (ClassNotFoundException e) {

			throw new DefaultRecord(e.getMessage());
		}
	}

	protected String getTypeName() {
		return ServiceType.Type27.getCode();
	}
}
