package unnamed;

/**
 * Marker type that adds no members to EntryHolder.
 */
public interface ParsedReply extends EntryHolder {
}
