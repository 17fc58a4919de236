package unnamed;

/**
 * A length in pixels (the scroll bar's name for Measure).
 */
public class SizeValue extends Measure {
	public SizeValue(int value) {
		super(value);
	}
}
