package unnamed;

/**
 * Parses the bill payment reply (type 04), laid out as the insurance payment reply.
 */
public class BillPaymentResponseHandler extends InsurancePaymentResponseHandler {

	protected String getTypeCode() {
		return ServiceType.Type04.getCode();
	}
}
