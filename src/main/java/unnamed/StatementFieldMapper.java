package unnamed;

public class StatementFieldMapper extends RequestFieldMapper {

	/**
	 * Copies the held item's code, name and value into three message fields and returns the same
	 * encoder.
	 */
	protected RecordEncoder populate(Attribute data, RecordEncoder message) {
		ItemHolder statementField = (ItemHolder) data.getItem();

		message.putField((Category) RefType.DEFAULT_REF, (Object) statementField.getItem().getCode());
		message.putField((Category) RefType.BYTES_REF, (Object) statementField.getItem().getName());
		message.putField((Category) RefType.STRING_REF, (Object) statementField.getItem().getValue());

		return message;
	}

	public PaymentType getRequestType() {
		return PaymentType.Type10;
	}
}
