/*
 * Keeps ints in an array that grows when full, with size counting the used prefix; get guards set
 * and remove, so an index at or past size throws.
 */
package unnamed;

/**
 * A growable list of ints.
 */
public class IntList {
	private int[] values = new int[10];
	private int size;

	public void add(int value) {
		if (size == values.length) {
			// Capacity becomes twice plus one, e.g. 10 to 21, then 43.
			int[] grown = new int[size * 2 + 1];
			System.arraycopy(values, 0, grown, 0, size);
			values = grown;
		}
		values[size++] = value;
	}

	public int set(int index, int value) {
		int old = get(index);
		values[index] = value;
		return old;
	}

	public int get(int index) {
		if (index >= size) {
			throw new IndexOutOfBoundsException("" + index);
		}
		return values[index];
	}

	public int remove(int index) {
		int old = get(index);
		// Shifts later values left by one; the old last slot keeps a stale copy.
		System.arraycopy(values, index + 1, values, index, size - index - 1);
		size--;
		return old;
	}

	public void clear() {
		size = 0;
	}

	public int size() {
		return size;
	}

	/**
	 * The backing array itself, longer than size, and replaced after growth.
	 */
	public int[] getInternalArray() {
		return values;
	}
}
