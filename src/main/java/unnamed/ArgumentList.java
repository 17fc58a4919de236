package unnamed;

/**
 * A list of commands; accepts tells whether it holds the given one.
 */
public class ArgumentList extends RingBuffer {
	public boolean accepts(Object o) {
		return contains(o);
	}
}
