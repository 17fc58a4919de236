/*
 * A Vector-backed list that forwards most calls to the matching Vector method, so out-of-range
 * indexes raise Vector's exceptions.
 */
package unnamed;

import java.util.Vector;

/**
 * A growable list of objects.
 */
public class ObjectList {
	private Vector elements;

	public ObjectList() {
		this(10);
	}

	public ObjectList(int capacity) {
		elements = new Vector(capacity);
	}

	public void add(Object o) {
		elements.addElement(o);
	}

	public boolean remove(Object o) {
		return elements.removeElement(o);
	}

	public Object removeAt(int index) {
		Object o = elements.elementAt(index);
		elements.removeElementAt(index);
		return o;
	}

	public Object get(int index) {
		return elements.elementAt(index);
	}

	public void set(int index, Object o) {
		elements.setElementAt(o, index);
	}

	/**
	 * Returns a fresh copy from toArray, so changing it does not change the list.
	 */
	public Object[] getInternalArray() {
		return toArray();
	}

	public Object elementAt(int index) {
		return elements.elementAt(index);
	}

	public int indexOf(Object o) {
		return elements.indexOf(o);
	}

	public boolean contains(Object o) {
		return elements.contains(o);
	}

	public int size() {
		return elements.size();
	}

	public void clear() {
		elements.removeAllElements();
	}

	public Object[] toArray() {
		Object[] a = new Object[elements.size()];
		elements.copyInto(a);
		return a;
	}

	/**
	 * The array a must hold at least size() elements; extra slots in a longer array are left as
	 * they were.
	 */
	public Object[] toArray(Object[] a) {
		elements.copyInto(a);
		return a;
	}

	public void copyFrom(ObjectList other) {
		// Clearing first makes this replace the contents rather than append to them.
		elements.removeAllElements();
		for (int i = 0; i < other.size(); i++) {
			elements.addElement(other.get(i));
		}
	}
}
