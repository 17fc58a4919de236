package unnamed;

import javax.microedition.lcdui.Image;

/**
 * <p>Displays messages to the user.</p>
 *
 * <p>The automatic timeout sets the displayable to the given next displayable</p>
 * <pre>
 * <strong>CSS-style</strong>: alert
 * </pre>
 */
public class AlertScreen
extends BaseScreen
implements ScreenCommandHandler
{
	public static final AppCommand DEFAULT_COMMAND = StyleSheet.DEFAULT_COMMAND;

	/**
	 * -2 means no timeout. update() only compares elapsed time when the value differs.
	 */
	private int timeout = -2;
	private long startTime;
	private AlertContent content;
	private Gauge indicator;
	protected SizeListener nextDisplayable;
	private boolean dismissOnTimeout = true;
	/**
	 * This counts commands added through addCommand minus those removed. The constructor's
	 * DEFAULT_COMMAND already counts as one.
	 */
	private int addedCommands;
	private Style defaultStyle;

	/**
	 * Create a new alert with only a title
	 *
	 * @param title the title for the alert
	 * @param style the style or null
	 */
	public AlertScreen( String title, Style style )
	{
		this( title, null, null, null, style );
	}
	
	/**
	 * Creates a new Alert.
	 * 
	 * @param title the title of the alert
	 * @param text the text or null, when no text should be displayed
	 * @param image an icon or null, when no icon should be displayed
	 * @param type not used
	 * @param style the style or null
	 */
	public AlertScreen( String title, String text, Image image, AlertKind type, Style style )
	{
		super(title, style, true);
		if ((text != null) || (image != null)) {
			// Empty text with a title moves the title into the body text and clears the title.
			if ("".equals(text) && title != null) {
				setTitle( null );
				text = title;
			}
			createContent(text, image, null);
		} 
		// This goes through the override below, so addedCommands starts at 1.
		addCommand(DEFAULT_COMMAND);
		// The alert handles its own commands until setListener installs another listener.
		super.setListener( this );
	}

	
	/**
	 * Adds the given command in place of the default command.
	 *
	 * @param command the command
	 */
	public void addCommand(AppCommand command)
	{
		// Any added command replaces DEFAULT_COMMAND. From the second added command on, the
		// timeout is switched off.
		super.removeCommand( DEFAULT_COMMAND );
		super.addCommand( command );
		addedCommands++;
		if (addedCommands > 1) {
			this.timeout = -2; 
		}
	}
	
	/**
	 * Removes the given command from its internal menu.
	 *
	 * @param command the command
	 */
	public void removeCommand(AppCommand command)
	{
		super.removeCommand( command );
		addedCommands--;
		// DEFAULT_COMMAND returns only when the last added command is gone and either
		// dismissOnTimeout is set or no timeout is active.
		if (addedCommands == 0 &&  (this.dismissOnTimeout || this.timeout == -2)) {
			super.addCommand( DEFAULT_COMMAND );	
		}
	}
	
	public void setListener(ScreenCommandHandler listener)
	{
		// Null restores the alert itself as listener, so commands still move on to
		// nextDisplayable.
		if (listener == null) {
			super.setListener( this );
		} else {
			super.setListener(listener);
		}
	}
	
	/**
	 * Creates the content.
	 * Either text or an image has to set, both could be set as well.
	 * 
	 * @param text
	 * @param image
	 * @param style
	 */
	private void createContent( String text, Image image, Style style )
	{
		// A null style falls back to StyleSheet.defaultStyle. defaultStyle, when set,
		// overrides either choice.
		if (style == null) {
			this.content = new AlertContent( text, image, StyleSheet.defaultStyle );
		} else {
			this.content = new AlertContent( text, image, style );
		}
		if (this.defaultStyle != null) {
			this.content.setStyle(this.defaultStyle);
		}
		this.content.anchor = 0;
		form.addItem( this.content );
	}
	
	/**
	 * Sets the text of this alert.
	 * 
	 * @param text the text of this alert
	 */
	public void setText(String text)
	{
		setTextWithStyle( text, null );
	}
	
	/**
	 * Sets the text and style of this alert.
	 * 
	 * @param text the text of this alert
	 * @param style the style of this alert
	 */
	public void setTextWithStyle(String text, Style style)
	{
		if (style == null) {
			style = this.defaultStyle;
		}
		// content exists after this branch, so setText below always has a target.
		if (this.content == null) {
			createContent(text, null, style);
		} else {
			if ( style != null ) {
				this.content.setStyle(style);
			}
		}
		this.content.setText(text);
	}
	
	/**
	 * Sets the indicator of this alert
	 * 
	 * @param indicator the indicator of this alert
	 */
	public void setIndicator(Gauge indicator)
	{
		setIndicatorWithStyle(indicator, null);
	}
	
	/**
	 * Sets the indicator and its style.
	 * 
	 * @param indicator the indicator of this alert
	 * @param style the style of this alert
	 */
	public void setIndicatorWithStyle(Gauge indicator, Style style) {
		if (this.indicator != null) {
			form.removeItem(this.indicator);
		}
		this.indicator = indicator;
		if (this.indicator != null) {
			if (style != null) {
				indicator.applyStyle(style);
			}
			form.addItem(this.indicator);
		}
	}
		
	protected String getTypeName()
	{
		return "alert";
	}
	
	public void update(long time, ClipRegion clipArea)
	{
		super.update(time, clipArea);
		if (this.content != null) {
			this.content.update(time, clipArea);
		}
		if (this.indicator != null) {
			this.indicator.update(time, clipArea);
		}
		if (this.timeout != -2) {
			long lapsedTime = time - this.startTime; 
			// The default command fires on the first update after timeout ms since show(). For
			// example, with startTime 1000 and timeout 3000, it fires once time passes 4000.
			if (lapsedTime > this.timeout) {
				onCommand( DEFAULT_COMMAND, this );
			}
		}
	}
	
	/**
	 * Handles any command by switching to the next displayable.
	 * 
	 * @param command the command
	 * @param screen the sceen for this command
	 */
	public void onCommand(AppCommand command, SizeListener screen)
	{
		if (this.nextDisplayable == null) {
			Log.log("error", "de.enough.polish.ui.Alert", 981, "unable to handle command " + command.getLabel(), ": nextDisplayable == null.");
			return;
		}
		// nextDisplayable is cleared before switching, so a second trigger, such as another
		// timeout tick, only logs instead of switching again.
		SizeListener nextScreen = this.nextDisplayable;
		this.nextDisplayable = null;
		StyleSheet.canvas.setScreen( nextScreen );
	}
	
	public void show()
	{
		// The timeout is measured from this moment.
		this.startTime = System.currentTimeMillis();
		// An alert with only a title shows that title as body text.
		if ((this.content == null) && (getTitle() != null ) ) {
			setText( getTitle() );
			setTitle( null );
		}
		if (this.nextDisplayable == null) {
			SizeListener current = StyleSheet.canvas.getCurrentScreen();
			// Unless a target was set, the screen shown before the alert becomes the one to return
			// to.
			if ( current != this && current != null) {
				this.nextDisplayable = current;
			}
		}
		super.show();
	}
	

	public void applyStyle(Style style) {
		super.applyStyle(style);
		// Turning dismissOnTimeout off in the style also removes DEFAULT_COMMAND.
		Boolean dismissOnTimeout = style.getBoolean(112);
		if (dismissOnTimeout != null) {
			this.dismissOnTimeout = dismissOnTimeout.booleanValue();
			if (!this.dismissOnTimeout) {
				super.removeCommand( DEFAULT_COMMAND );
			}
		}
		Style defaultStyle = (Style) style.getObject(297);
		if (defaultStyle != null) {
			if (this.content != null) {
				this.content.setStyle(defaultStyle);
			}
			this.defaultStyle = defaultStyle;
		}
	}
	
	
}
