package unnamed;

/**
 * A DigestEngine that can also report its current position.
 */
public interface BlockDigestEngine extends DigestEngine {
    int getPosition();
}
