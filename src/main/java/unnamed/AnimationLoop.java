package unnamed;

/**
 * Animates the current screen and the registered static animations,
 * aiming at 20 frames per second.
 */
public class AnimationLoop
extends Thread
{
	protected static boolean screenSwitched;
	private static ObjectList animations;
	long lastDelay = -1;
	private boolean stopped;

	public AnimationLoop()
	{
		super("AnimationThread");
	}
	
	public void run() 
	{
		
		// Wait time in ms for the current pass. 50 ms per frame aims at 20 frames per second.
		long time = 50;
		ClipRegion clipArea = new ClipRegion();
		int debounceCount = 0;
		while ( !this.stopped ) {
			try {
				BaseScreen screen = StyleSheet.currentScreen;
				if ( screen != null && screen.isActive()) {
					long currentTime = System.currentTimeMillis();
					// A screen idle for 180000 ms (3 minutes) is no longer animated. Polling first
					// drops to once per second, and later the loop blocks until woken.
					if (currentTime - screen.lastActivity < 180000L) 
					{
						screen.update(currentTime, clipArea);
						// also update all static animations:
						if (animations != null) {
							Object[] items = animations.toArray();
							for (int i = 0; i < items.length; i++) {
								Animatable item = (Animatable) items[i];
								// A null entry ends the pass over the animations.
								if (item == null) {
									break;
								}
								item.handle(currentTime, clipArea);
							}
						}							
						if ( clipArea.isContainsRegion() ) {
							screen.repaintRegion(clipArea.getMinX(), clipArea.getMinY(), clipArea.getWidth() + 1, clipArea.getHeight() + 1);
							clipArea.reset();
							screen.repaintAll();
						}
						long drawingTime = System.currentTimeMillis() - currentTime;
						if (drawingTime >= 50) {
							// no time left in this frame, so give other threads 10ms:
							time = Integer.MIN_VALUE;
						} else {
							// For example, 15 ms of drawing leaves a 35 ms sleep to keep the 50 ms
							// frame.
							time = 50 - drawingTime;
						}
					} else if (time != 1000) {
						// set wait time longer:
						time = 1000;
						debounceCount = 0;
					} else if (++debounceCount > 20) {
						// wait for a notification when this screen has been idle for some time:
						debounceCount = 0;
						// This runs after more than 20 further idle passes, about 21 s at 1 s
						// each, and blocks until the canvas notifies. continue then skips the
						// sleep.
						GameCanvas resumeCanvas = GameCanvas.getInstance();
						if (resumeCanvas != null) {
							synchronized (resumeCanvas) {
								resumeCanvas.setNotifyPending(true);
								resumeCanvas.wait();
								continue;
							}
						}
					}
					if (AnimationLoop.screenSwitched && StyleSheet.canvas.getCurrentScreen() != screen) {
						StyleSheet.currentScreen = null;
					}
					// Integer.MIN_VALUE marks a frame with no time left. That frame still sleeps
					// 10 ms.
					if (time == Integer.MIN_VALUE) {
						sleep(10);
					} else {
						sleep( time );
					}
					// This is how far the cycle overran the 50 ms frame. It is negative when the
					// cycle was faster.
					this.lastDelay = System.currentTimeMillis() - currentTime - 50;
					continue;
				}
				if (AnimationLoop.screenSwitched) {
					StyleSheet.resetDisplay();
					AnimationLoop.screenSwitched = false;
				}
				time = 1000;
				sleep( time );
			} catch (InterruptedException e) {
				// ok, we want to continue
			} catch (Exception e) {
				// Other exceptions are logged and the loop keeps running, while an interrupt just
				// starts the next pass.
				Log.log("error", "de.enough.polish.ui.AnimationThread", 283, "unable to animate screen", e );
			}
		}
	}


	/**
	 * Adds a static animation
	 * 
	 * @param animation the animation
	 */
	public static void addAnimation(Animatable animation) {
		// The buffer is created lazily, and adding the same animation twice has no effect.
		if (animations == null) {
			animations = new ObjectList();
		}
		if (!animations.contains(animation)) {
			animations.add(animation);			
		} 
	}
	
	/**
	 * Removes a static animation
	 * 
	 * @param animation the animation
	 */
	public static void removeAnimation(Animatable animation) {
		if (animations != null) {
			animations.remove(animation);
		}
	}
	
}
