package unnamed;

/**
 * Parses the transfer reply (type 06), laid out as the insurance payment reply.
 */
public class TransferResponseHandler extends InsurancePaymentResponseHandler {

	protected String getTypeCode() {
		return ServiceType.Type06.getCode();
	}
}
