/*
 * DER stream that writes a null object as DER NULL, lets an Asn1Encodable encode itself onto this
 * stream, unwraps a DerEncodableSource to its encodable, and rejects anything else with an
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class Asn1OutputWriter extends DerOutputStream {
	
	public Asn1OutputWriter(OutputStream i){super(i);}
	
	public void writeObject(Object obj) throws IOException {
        if (obj == null) {
            writeNull();
        }
        else if (obj instanceof Asn1Encodable) {
        	((Asn1Encodable)obj).encode(this);
        }
        else if (obj instanceof DerEncodableSource) {
        	((DerEncodableSource)obj).getEncodable().encode(this);
        }
        else {
            throw new IOException("object not ASN1Encodable");
        }
    }
}
