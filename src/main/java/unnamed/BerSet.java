/*
 * A SET written in BER indefinite-length form to two stream kinds and in the parent's form to any
 * other stream.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class BerSet extends DerSet {

  public BerSet() {
  }

  BerSet(EncodableList v, boolean isSorted) {
    super(v, isSorted);
  }

  void encode(DerOutputStream out) throws IOException {
    if ((out instanceof Asn1OutputWriter) || (out instanceof EncoderTarget)) {
      // 49 is the constructed SET tag; 0x80 opens an indefinite length that the two zero bytes
      // below close.
      out.write(49);

      out.write(0x80);

      for (Enumeration e = elements(); e.hasMoreElements(); ) {
        out.writeObject(e.nextElement());
      }

      out.write(0x00);
      out.write(0x00);
    }
    else {
      super.encode(out);
    }
  }
}
