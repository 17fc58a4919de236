package unnamed;

/**
 * Something the animation loop advances; it adds the area to repaint to the clip.
 */
public interface Animatable {
	void handle(long currentTime, ClipRegion clip);
}
