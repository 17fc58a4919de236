/*
 * Reads a vector from the BER reader into a DER sequence, rethrowing read failures as
 * IllegalStateException with the same message.
 */
package unnamed;

import java.io.IOException;

public class DerSequenceParser implements SequenceSource {
  private BerReader source;

  DerSequenceParser(BerReader source) {
    this.source = source;
  }

  public Asn1Encodable getEncodable() {
    try {
      return new DerSequence(source.readVector());
    }
    catch (IOException e) {
      throw new IllegalStateException(e.getMessage());
    }
  }
}
