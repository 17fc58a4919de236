package unnamed;

/**
 * One entry of a ChainedHashMap bucket chain.
 */
class HashNode {
	int hash;
	Object key;
	Object value;
	HashNode next;

	HashNode(int hash, Object key, Object value) {
		this.hash = hash;
		this.key = key;
		this.value = value;
	}
}
