/*
 * Builds a ContextHolder whose payload is an ItemList filled from the reply text, and ties this
 * handler to replies of type 02.
 */
package unnamed;

/**
 * Parses the cheque inquiry reply (type 02): code, sequence id, then the cheques.
 */
public class ChequeInquiryResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(ChequeReplyField.class, text);
		ItemList list = new ItemList();
		list.setMarker((ValueMarker) parser.parse(ChequeReplyField.NARROW, ResultCodeConverter.getInstance()));
		list.setName(parser.parseString(ChequeReplyField.WIDE));
		// Unlike the two lines above, this calls the static parseList on the raw text;
		// ChequeConverter turns each string it gets into a ChequeInfo.
		list.setItems(MessageFieldParser.parseList(ChequeReplyField.WIDEST, ChequeConverter.getInstance(), text));
		holder.setPayload(list);
		return holder;
	}

	protected Class getResponseClass() {
		return ItemList.class;
	}

	protected String getTypeCode() {
		return ServiceType.Type02.getCode();
	}
}
