package unnamed;

/**
 * Implemented by alternative canvases that attach to a GameCanvas.
 */
public interface CanvasHost {

	int getColor(int color);

	/**
	 * Attaches this alternative canvas to the given GameCanvas
	 * @param host the host
	 */
	void attach( GameCanvas host );

	void setScreen( SizeListener screen );

	void invokeLater( Runnable runnable );

	boolean flashBacklight(int duration);


}
