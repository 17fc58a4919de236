package unnamed;

/**
 * A ByteStream that can also report its current position.
 */
public interface PositionedByteStream extends ByteStream {
    int getPosition();
}
