/*
 * Reads the BerReader's elements into a BerSet when asked; read failures become
 * IllegalStateException.
 */
package unnamed;

import java.io.IOException;

public class BerSetParser implements SetSource {

	private BerReader source;
	
	BerSetParser(BerReader r){
		source = r;
	}

	public Asn1Encodable getEncodable() {

		try{
			return new BerSet(source.readVector(), false);
		}
		catch (IOException e){
			throw new IllegalStateException(e.getMessage());
		}
	}

}
