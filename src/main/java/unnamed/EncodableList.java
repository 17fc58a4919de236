/*
 * Growable list of DerEncodableSource items backed by a Vector; get casts on read and throws for
 * an out-of-range index.
 */
package unnamed;

import java.util.Vector;

public class EncodableList
{
    Vector items = new Vector();

    public void add(DerEncodableSource derEncodable)
    {
        this.items.addElement(derEncodable);
    }

    public DerEncodableSource get(int index)
    {
        return (DerEncodableSource)this.items.elementAt(index);
    }

    public int size()
    {
        return this.items.size();
    }
}
