package unnamed;

import java.io.IOException;

public class Asn1Wrapper implements Listener {

	private BerReader source;
	
	Asn1Wrapper(BerReader r){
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
