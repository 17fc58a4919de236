/*
 * Keeps its values in a Vector in the order add was called; elements and elementAt read them back
 * in that order.
 */
package unnamed;

import java.util.Enumeration;
import java.util.Vector;

/**
 * An ordered list of ASN.1 values.
 */
public abstract class Asn1Sequence extends Asn1Object {
	private Vector items = new Vector();

	void add(DerEncodableSource item) {
		items.addElement(item);
	}

	public Enumeration elements() {
		return items.elements();
	}

	public DerEncodableSource elementAt(int index) {
		return (DerEncodableSource) items.elementAt(index);
	}
}
