package unnamed;

/**
 * A list of commands; accepts tells whether it holds the given one or an equal one, holds whether
 * it holds that very one (as the phone's canvas tells its commands apart).
 */
public class CommandList extends ObjectList {
	public boolean accepts(Object o) {
		return contains(o);
	}

	public boolean holds(Object o) {
		Object[] all = toArray();
		for (int i = 0; i < all.length; i++) {
			if (all[i] == o) {
				return true;
			}
		}
		return false;
	}
}
