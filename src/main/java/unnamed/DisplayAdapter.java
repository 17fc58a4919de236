package unnamed;

/**
 * The native display as the navigator uses it.
 */
public interface DisplayAdapter {
	int translateKey(int spec);

	boolean isKeyMapped(int duration);

	void setCurrent(GameCanvas canvas);

	void setCurrent(SizeListener screen);

	void callSerially(Runnable runnable);
}
