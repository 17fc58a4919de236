package unnamed;

/**
 * A DigestEngine that can also report its internal block length.
 */
public interface BlockDigestEngine extends DigestEngine {
    int getByteLength();
}
