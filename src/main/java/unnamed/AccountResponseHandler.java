/*
 * Builds the reply object for the owner-of-account inquiry and wraps it in a ContextHolder. The
 * object holds the result code read through ResultCodeConverter, a name string and the first
 * account of the parsed list.
 */
package unnamed;

import java.util.Vector;

/**
 * Parses the owner-of-account reply (type 01): code, sequence id, then the account and its
 * owner's name.
 */
public class AccountResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(OwnerReplyField.class, text);
		OwnerInquiryResponse response = new OwnerInquiryResponse();
		response.setMarker((ValueMarker) parser.parse(OwnerReplyField.OPTION_A, ResultCodeConverter.getInstance()));
		response.setName(parser.parseString(OwnerReplyField.OPTION_B));
		Vector owners = MessageFieldParser.parseList(OwnerReplyField.OPTION_C, AccountConverter.getInstance(), text);
		// A missing or empty account list leaves the entry unset rather than failing, and any
		// entries after the first are dropped.
		if (owners != null && owners.size() > 0) {
			response.setEntry((BankAccount) owners.elementAt(0));
		}
		holder.setPayload(response);
		return holder;
	}

	protected Class getResponseClass() {
		return OwnerInquiryResponse.class;
	}

	protected String getTypeCode() {
		return ServiceType.Type01.getCode();
	}
}
