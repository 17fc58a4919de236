/*
 * Abstract base in which every NullValue equals any other NullValue, all share hash code -1, and
 * each prints as NULL.
 */
package unnamed;

public abstract class NullValue extends Asn1Object
{
    public int hashCode() {
        return -1;
    }

    boolean isEqualTo(Asn1Encodable asn1Encodable) {
        if (!(asn1Encodable instanceof NullValue))
            return false;

        return true;
    }

    public String toString()  {
        return "NULL";
    }
}
