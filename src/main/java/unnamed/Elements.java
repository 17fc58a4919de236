package unnamed;

/**
 * The values a BerReader has read, in order.
 */
public class Elements extends EncodableList {
}
