package unnamed;

/**
 * A value that is always tagged explicitly, keeping its own header.
 */
public interface ExplicitEncodable {
}
