package unnamed;

/**
 * Base of tagged values: a tag number with optional wrapped content.
 */
abstract public class TaggedValue extends Asn1Object implements TaggedSource {

    // the tag number
    int tagNo;

    // when set, the value is written with empty content
    boolean empty = false;

    // when set, the content keeps its own header
    boolean explicit = true;

    // the wrapped content
    DerEncodableSource data = null;


    /**
     * Creates a tagged value; content of type ExplicitEncodable always keeps its own header.
     */
    public TaggedValue(boolean explicit, int tagNo, DerEncodableSource data) {
        // ExplicitEncodable content always sets explicit to true, whatever the argument says.
        if (data instanceof ExplicitEncodable) {
            this.explicit = true;
        } else {
            this.explicit = explicit;
        }

        this.tagNo = tagNo;
        this.data = data;
    }

    /**
     * Two values match only when tag, both flags and the content's encodables agree.
     */
    boolean matches(Asn1Encodable s) {
        if (!(s instanceof TaggedValue)) {
            return false;
        }
        TaggedValue other = (TaggedValue) s;
        if (tagNo != other.tagNo) {
            return false;
        }
        if (empty != other.empty) {
            return false;
        }
        if (explicit != other.explicit) {
            return false;
        }
        // Null content matches only other null content.
        if (data == null) {
            if (other.data != null) {
                return false;
            }
        } else if (!data.getEncodable().equals(other.data.getEncodable())) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes only the tag number and the content object.
        int code = tagNo;
        if (data != null) {
            code ^= data.hashCode();
        }
        return code;
    }

public String toString() {
        // Example output: "[3]" followed by the content's text.
        return "[" + tagNo + "]" + data;
    }
}
