/*
 * Builds a StatementList from reply text: the result marker, the name, then every line converted
 * by StatementLineConverter. The list is wrapped in a ContextHolder as the parsed reply.
 */
package unnamed;

/**
 * Parses the balance reply (type 09): code, sequence id, then the lines.
 */
public class StatementResponseHandler extends ResponseHandler {

	protected ParsedReply parseSuccess(String text) {
		ContextHolder holder = new ContextHolder();
		MessageFieldParser parser = new MessageFieldParser(StatementReplyField.class, text);
		StatementList list = new StatementList();
		list.setMarker((ValueMarker) parser.parse(StatementReplyField.FIRST, ResultCodeConverter.getInstance()));
		list.setName(parser.parseString(StatementReplyField.SECOND));
		// parseList is static and reads the whole text, not the parser instance.
		list.setItems(MessageFieldParser.parseList(StatementReplyField.THIRD, StatementLineConverter.getInstance(), text));
		holder.setPayload(list);
		return holder;
	}

	protected Class getResponseClass() {
		return StatementList.class;
	}

	protected String getTypeCode() {
		return ServiceType.Type09.getCode();
	}
}
