package unnamed;

/**
 * The class IdentifiedObject is a convenience class which already defines the ID and getter method for the ID 
 */
public abstract class IdentifiedObject implements MessageField {
	protected static int nextId = 0;
	private final int id;
	
	/**
	 * Initializes the object with a new ID or the special ID 0
	 * 
	 * @see #isSpecialId()
	 */
	protected IdentifiedObject() {
		// isSpecialId() runs inside this constructor, before subclass fields are assigned, so its
		// answer must not depend on them.
		if (isSpecialId()) {
			this.id = 0;
			// ensure that the next ID will be one
			nextId = 1; 
		} else {
			// IDs are unique only between special objects, since each special object restarts
			// counting at 1.
			this.id = nextId++;
		}
	}
	
	/**
	 * Specifies whether this object is a special object or a normal object
	 * Special objects get the ID 0 and reset the next ID to one
	 * Normal objects will get a new ID from the nextId-field
	 * 
	 * @return true when this Object is a special object that does not join the next-id assignment
	 */
	protected abstract boolean isSpecialId();
	
	public int getOrdinal() {
		return this.id;
	}
	
	public MessageField[] values() {
		// Always an empty array.
		return new MessageField[0];
	}
	
}
