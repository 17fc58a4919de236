package unnamed;

/**
 * Told once the splash screen is on the display.
 */
public interface SplashListener {
	void loadAndStart();
}
