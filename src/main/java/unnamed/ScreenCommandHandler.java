package unnamed;

/**
 * Receives the commands of a screen: the soft-key command and the screen it was chosen on.
 */
public interface ScreenCommandHandler {
	void onCommand(AppCommand command, SizeListener screen);
}
