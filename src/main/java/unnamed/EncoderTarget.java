package unnamed;

/**
 * An output stream that writes BER values in their indefinite-length form.
 */
public interface EncoderTarget {
}
