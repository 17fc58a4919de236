package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Bridges the platform CommandListener to ScreenCommandHandler. Only AppCommand instances are
 * forwarded, with the screen given at construction, and all others are ignored.
 */
public class CommandForwarder implements CommandListener {
	
	ScreenCommandHandler target;
	SizeListener currentScreen;

	public CommandForwarder(ScreenCommandHandler target, SizeListener currentScreen) {
		this.target = target;
		this.currentScreen = currentScreen;
	}

	public void commandAction(Command c, Displayable d) {
		if(c instanceof AppCommand) {
			target.onCommand((AppCommand)c, currentScreen);
		}
	}

}
