package unnamed;

/**
 * Builds a ContextHolder wrapping a RequestMessage whose fields are read from a string through
 * ScaleConstant field keys.
 */
public class TrackingResponseHandler extends ResponseHandler {

	/**
	 * Class objects are cached lazily after the first successful Class.forName lookup.
	 */
	static Class messageClass;
	static Class responseClass;

	protected ParsedReply parseSuccess(String reply) {
		ContextHolder holder = new ContextHolder();
		Class cls = null;
		try {

			if ((cls = messageClass) == null) {
				cls = messageClass = Class.forName("unnamed.ScaleConstant");
			}

		} catch (ClassNotFoundException e) {
			// The method declares no checked exceptions, so MessageError must be unchecked.
			throw new MessageError(e.getMessage());
		}
		MessageFieldParser parser = new MessageFieldParser(cls, reply);
		RequestMessage tracking = new RequestMessage();
		tracking.setName(parser.parseString(ScaleConstant.secondary));
		// Missing values fall back to the ResultCodeConverter and LongConverter defaults.
		tracking.setMarker((ValueMarker)parser.parse(ScaleConstant.primary, ResultCodeConverter.getInstance()));
		// An empty or missing tertiary value maps to ResponseCode.SIXTH.
		tracking.setDetail(StringUtils.isNotEmpty(parser.parseString(ScaleConstant.tertiary)) ? ResponseCode.fromCode(parser.parseString(ScaleConstant.tertiary)) : ResponseCode.SIXTH);
		tracking.setTimestamp((Long)parser.parse(ScaleConstant.quinary, LongConverter.zeroWhenEmpty()));
		tracking.setReference(parser.parseString(ScaleConstant.quaternary));
		holder.setMessage(tracking);
		return holder;
	}

	protected Class getResponseClass() {

		try {

			return responseClass == null ? (responseClass = Class.forName("unnamed.RequestMessage")) : responseClass;

		} catch (ClassNotFoundException e) {

			throw new MessageError(e.getMessage());
		}
	}

	protected String getTypeCode() {
		return ServiceType.Type27.getCode();
	}
}
