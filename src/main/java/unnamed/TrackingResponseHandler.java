package unnamed;

/**
 * Builds a ContextHolder wrapping a RequestMessage whose fields are read from a string through
 * ScaleConstant field keys.
 */
public class TrackingResponseHandler extends ResponseHandler {

	/**
	 * Class objects are cached lazily after the first successful Class.forName lookup.
	 */
	static Class ixType;
	static Class ppType;

	protected Renderable parseSuccess(String ud) {
		ContextHolder um = new ContextHolder();
		Class aClass = null;
		try {

			if ((aClass = ixType) == null) {
				aClass = ixType = Class.forName("unnamed.ScaleConstant");
			}

		} catch (ClassNotFoundException e) {
			// The method declares no checked exceptions, so MessageError must be unchecked.
			throw new MessageError(e.getMessage());
		}
		MessageFieldParser pk = new MessageFieldParser(aClass, ud);
		RequestMessage tm = new RequestMessage();
		tm.setName(pk.parseString(ScaleConstant.secondary));
		// Missing values fall back to the ResultCodeConverter and LongConverter defaults.
		tm.setMarker((ValueMarker)pk.parse(ScaleConstant.primary, ResultCodeConverter.getInstance()));
		// An empty or missing tertiary value maps to ResponseCode.SIXTH.
		tm.setDetail(StringUtils.isNotEmpty(pk.parseString(ScaleConstant.tertiary)) ? ResponseCode.fromCode(pk.parseString(ScaleConstant.tertiary)) : ResponseCode.SIXTH);
		tm.setTimestamp((Long)pk.parse(ScaleConstant.quinary, LongConverter.zeroWhenEmpty()));
		tm.setReference(pk.parseString(ScaleConstant.quaternary));
		um.setMessage(tm);
		return um;
	}

	protected Class getResponseClass() {

		try {

			return ppType == null ? (ppType = Class.forName("unnamed.RequestMessage")) : ppType;

		} catch (ClassNotFoundException e) {

			throw new MessageError(e.getMessage());
		}
	}

	protected String getTypeCode() {
		return ServiceType.Type27.getCode();
	}
}
