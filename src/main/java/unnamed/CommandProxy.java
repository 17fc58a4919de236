package unnamed;

import javax.microedition.lcdui.Command;

/**
 * A command that stands for another command; the navigator unwraps it.
 */
public interface CommandProxy {
	Command getCommand();
}
