package unnamed;

/**
 * Single callback taking a BaseScreen; returns nothing and declares no checked exceptions.
 */
public interface Processor {

	public void process(BaseScreen d);

}
