package unnamed;

/**
 * The native display as the navigator uses it.
 */
public interface DisplayAdapter {
	int getColor(int spec);

	boolean flashBacklight(int duration);

	void setCurrent(GameCanvas canvas);

	void setCurrent(SizeListener screen);

	void callSerially(Runnable runnable);
}
