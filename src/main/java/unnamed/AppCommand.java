/*
 * Wraps a MIDP Command but keeps the label, type and priority exactly as passed, so the getters
 * can differ from what the superclass holds. dispatch offers the command to an item handler first
 * and to a screen handler only when no item accepts it.
 */
package unnamed;

import javax.microedition.lcdui.Command;

public class AppCommand extends Command {

  private String longLabel;

  private int commandType;

  private int priority;

  private CommandList arguments;

  private Style style;

  private String label;

  private ItemCommandHandler itemHandler;

  private ScreenCommandHandler screenHandler;

  private Object nativeObject;

  public AppCommand(String label, int commandType, int priority) {
    this(label, label, commandType, priority, null);
  }

  public AppCommand(String label, String longLabel, int commandType, int priority) {
    this(label, longLabel, commandType, priority, null);
  }

  public AppCommand(String label, String longLabel, int commandType, int priority, Style style) {
    // Command needs a label and a type from its own set, so a null label becomes empty and type
    // 100 becomes SCREEN here; the fields below keep the raw values.
    super(nullToEmpty(label), longLabel, mapCommandType(commandType), priority);

    this.label = label;
    this.longLabel = longLabel;
    this.commandType = commandType;
    this.priority = priority;
    this.style = style;
  }

  /**
   * Only 100 is remapped and every other value passes through, so getCommandType may return 100
   * while the platform sees SCREEN.
   */
  private static int mapCommandType(int type) {
    if (type == 100) {
      type = Command.SCREEN;
    }
    return type;
  }

  private static String nullToEmpty(String s) {
    if (s == null) {
      s = "";
    }
    return s;
  }

  public String getLabel() {
    return label;
  }

  public String getLongLabel() {
    return longLabel;
  }

  public int getCommandType() {
    return commandType;
  }

  public int getPriority() {
    return priority;
  }

  /**
   * Equality uses only priority, the unmapped type and the label; the long label and style are
   * ignored.
   */
  public boolean equals(Object o) {
    if (!(o instanceof AppCommand)) {
      return false;
    }
    AppCommand c = (AppCommand) o;

    boolean res = (c.priority == priority && c.commandType == commandType);

    if (c.label != null) {
      res &= c.label.equals(label);
    }
    else {
      res &= label == null;
    }
    return res;
  }

  /**
   * Matches equals, since equal label, priority and type give equal hashes; a null label with
   * priority 1 and type 4 gives 0 | 1 | 32 = 33.
   */
  public int hashCode() {
    int hash = 0;
    if (label != null) {
      hash = label.hashCode();
    }
    return hash | priority | commandType << 3;
  }

  /**
   * Returns true only if some handler received the command; the handler field, when set, wins over
   * the listener of the item or screen.
   */
  public boolean dispatch(Item item, SizeListener targetScreen) {
    boolean handled;

    if (item != null) {
      ItemCommandHandler handler = (itemHandler != null) ? itemHandler
        : item.getCommandListener();

      if (handler != null) {
        // Climbs past containers that have no parent and no filter accepting this command.
        while ((item instanceof Container)
          && (item.parent == null)
          && (item.commandFilter == null || !item.commandFilter
          .accepts(this)))
         {
          item = ((Container) item).getParentItem();
        }

        // The item reached must accept the command through its filter or hold it as its own
        // command; a null item means no item takes it.
        final boolean accepted = item != null
          && ((item.commandFilter != null && item.commandFilter
          .accepts(this)) || item.getCommand() == this);

        if (accepted) {
          handler.onCommand(this, item);
          handled = true;
        }
        else {
          handled = false;
        }
      }
      else {
        handled = false;
      }
    }
    else {
      handled = false;
    }

    // The screen path runs only when the item path did not handle the command, so it is never
    // delivered to both.
    if (!handled && targetScreen != null) {
      ScreenCommandHandler handler = (screenHandler != null) ? screenHandler
        : (targetScreen instanceof BaseScreen) ? ((BaseScreen) targetScreen).getCommandListener()
        : null;

      if (handler != null) {
        handler.onCommand(this, targetScreen);
        handled = true;
      }
      else {
        handled = false;
      }
    }
    return handled;
  }

  public Style getStyle() {
    return style;
  }

  public boolean hasArguments() {
    return arguments != null && arguments.size() > 0;
  }

  public Object[] getArguments() {
    return arguments == null ? null : arguments.toArray();
  }

  public String toString() {
    String text = "Cmd " + getLabel() + ": " + super.toString();
    if (nativeObject != null) {
      text += ", native=" + nativeObject;
    }
    return text;
  }
}
