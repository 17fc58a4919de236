package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Bridges the platform CommandListener to CommandListener3. Only AppCommand instances are
 * forwarded, with the screen given at construction, and all others are ignored.
 */
public class CommandForwarder implements CommandListener {
	
	CommandListener3 target;
	SizeListener currentScreen;

	public CommandForwarder(CommandListener3 target, SizeListener currentScreen) {
		this.target = target;
		this.currentScreen = currentScreen;
	}

	public void commandAction(Command c, Displayable d) {
		if(c instanceof AppCommand) {
			target.onCommand((AppCommand)c, currentScreen);
		}
	}

}
