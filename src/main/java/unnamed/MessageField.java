/*
 * Contract for tagged fields: TagType, active flag, ordinal and sibling values.
 */
package unnamed;

public interface MessageField {

    public TagType getTagType();

    public boolean getActive();

    public int getOrdinal();

    public MessageField [] values();

}
