package unnamed;

/**
 * Reply to a bill payment: document number, date, description and the new balance.
 */
public class PaymentResponse extends DatedReferenceRecord {
}
