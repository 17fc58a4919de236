package unnamed;

/**
 * Single callback taking a Dispatcher; returns nothing and declares no checked exceptions.
 */
public interface Processor {

	public void process(Dispatcher d);

}
