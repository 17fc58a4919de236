/*
 * Lets an object hand over the Asn1Encodable that DerOutputStream.writeObject encodes in its
 * place.
 */
package unnamed;

public interface DerEncodableSource
{
	public Asn1Encodable getEncodable();
}
