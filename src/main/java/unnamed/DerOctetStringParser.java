package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * <p>Wraps a byte stream.</p>
 *
 *
 */
public class DerOctetStringParser implements DataSource {

	private DefiniteStream source;

	/**
	 * <p>Creates a new instance.</p>
	 * 
	 * @param stream the stream to read the data from
	 */
	DerOctetStringParser( DefiniteStream stream ) {
		super();
		this.source = stream;
	}
	
	/**
	 * Returns the wrapped stream itself, not a copy.
	 */
	public InputStream asStream() {
		return this.source;
	}

	public Asn1Encodable getEncodable() {
		try {
			return new DerOctetString( this.source.getBytes() );
		} catch (IOException e) {
			// An IOException becomes an unchecked IllegalStateException carrying its message.
			throw new IllegalStateException( "IOException converting stream to byte array: " + e.getMessage() );
		}
	}

}
