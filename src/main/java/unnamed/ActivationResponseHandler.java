/*
 * Builds an ActivationResponse from the activation reply text and wraps it in a ContextHolder;
 * getResponseClass and getTypeCode tie this handler to type 25.
 */
package unnamed;

/**
 * Parses the activation reply (type 25): code, sequence id, the bank's key and the device's
 * access value.
 */
public class ActivationResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(ActivationReplyField.class, text);
		ActivationResponse pair = new ActivationResponse();
		pair.setMarker((ValueMarker) parser.parse(ActivationReplyField.primary, ResultCodeConverter.getInstance()));
		// Fields secondary and quinary are not read here; tertiary fills the name and quaternary
		// the value.
		pair.setName(parser.parseString(ActivationReplyField.tertiary));
		pair.setValue(parser.parseString(ActivationReplyField.quaternary));
		holder.setPayload(pair);
		return holder;
	}

	protected Class getResponseClass() {
		return ActivationResponse.class;
	}

	protected String getTypeCode() {
		return ServiceType.Type25.getCode();
	}
}
