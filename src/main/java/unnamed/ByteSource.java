package unnamed;

/**
 * A value read from an OCTET STRING.
 */
public interface ByteSource {
}
