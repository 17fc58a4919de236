package unnamed;

/**
 * HashMap stores key-value pairs in a hash table.
 * When using a HashMap, it is essential to implement the
 * hashCode and equals methods in the key's class. This implementation
 * uses a chaining algorithm to resolve hash collisions. If a collision
 * occurs between two keys, the element is appended to the linked list.
 * When looking up a key, the algorithm compares the keys in the list
 * to verify there is actually a match, then returns the value stored there.
 **/
public class ChainedHashMap implements KeyValueMap {
    HashNode[] buckets;
    int count;

    private final int loadFactor;
    private final boolean powerOfTwo;	//True if the table length is a power of 2,
    //and it is possible to avoid modulo.


    /**
     * Default storage capacity and maximum load factor.
     */
    public ChainedHashMap() {
        this( 16, 75 );
    }


    /**
     *@param initialBucketCount initial storage capacity which must be greater than zero
     *@param loadFactor maximum running percent full before rehashing,
     * between 0 and 100 (typically 75 to limit memory waste)
     */
    public ChainedHashMap( int initialBucketCount, int loadFactor ) {
        if( initialBucketCount <= 0 )
            throw new IllegalArgumentException();

        // Account for maximum loadFactor while selecting an initial array size.
        initialBucketCount *= 100;
        // The requested count is scaled by 100/loadFactor with integer division. Defaults 16 and
        // 75 give 1600/75 = 21. A loadFactor of 0 throws ArithmeticException here.
        initialBucketCount /= loadFactor;

        int capacity = 1;
        while( initialBucketCount > capacity )
            capacity <<= 1;

        // capacity is used only to test whether the scaled count is exactly a power of two. With
        // 16 and 100 the count is 16, so masking is used. With the defaults, 21 is not a power of
        // two and modulo is used. The table always has the scaled length.
        this.powerOfTwo = (capacity == initialBucketCount);
        this.buckets = new HashNode[initialBucketCount];
        this.loadFactor = loadFactor;
    }


    /**
     * Associates the specified value with specified key into this map.
     * If the map previously contained a mapping for the key, the old
     * value is replaced.
     *@param key must be non-null.
     *@return the previous value of the key or null if there was none.
     *@exception IllegalArgumentException if key or value is null
     *@see #get(Object)
     */
    public Object put( Object key, Object value ) {
        if (key == null || value == null)
            throw new IllegalArgumentException("HashMap cannot accept null key [" + key + "] or value [" + value + "].");

        // The load check runs before the key is looked up, so replacing an existing key can also
        // trigger a rehash. Integer percent: with 21 buckets and count 16, 1600/21 = 76 > 75, so a
        // rehash happens.
        if( (count*100/buckets.length) > loadFactor ) {
            rehash();
        }

        int hash = key.hashCode();
        int index;

        // Clearing the sign bit keeps the index non-negative for negative hash codes. With a
        // power-of-two length the AND gives the same result as the modulo.
        if( powerOfTwo )
            index = ( hash & 0x7FFFFFFF ) & (buckets.length-1);
        else
            index = ( hash & 0x7FFFFFFF ) % buckets.length;

        HashNode bucket = buckets[index];
        // After the loop rootBucket is the last node, so new keys are appended at the tail of the
        // chain.
        HashNode rootBucket = bucket;

        if( bucket == null ) {
            // The full hash is stored so rehash can place nodes without calling hashCode again.
            bucket = new HashNode( hash, key, value );
            buckets[index] = bucket;
            count += 1;
            return null;
        }

        do {
            if( bucket.key.equals( key ) ) {
                Object oldValue = bucket.value;
                bucket.value = value;
                return oldValue;
            }
            rootBucket = bucket;
            bucket = bucket.next;
        } while( bucket != null );

        rootBucket.next =  new HashNode( hash, key, value );
        count += 1;
        return null;
    }


    /**
     * Gets the value associated with the specified key in the map.
     *@return the value associated with the key in the map.
     *@exception IllegalArgumentException if key is null
     *@see #put(Object,Object)
     */
    public Object get( Object key ) {
        // Since put rejects null values, a null return always means the key is absent.
        if( key == null )
            throw new IllegalArgumentException();

        int index;

        if( powerOfTwo )
            index = ( key.hashCode() & 0x7FFFFFFF ) & (buckets.length-1);
        else
            index = ( key.hashCode() & 0x7FFFFFFF ) % buckets.length;

        HashNode bucket = buckets[index];

        if( bucket == null ) {
            return null;
        }

        do {
            if( bucket.key.equals( key ) ) {
                return bucket.value;
            }
            bucket = bucket.next;
        } while( bucket != null );

        return null;
    }


    /**
     * Removes the key and its corresponding value from this map.
     *@exception IllegalArgumentException if key is null
     *@return the value associated with the key, or null if there was none.
     */
    public Object remove( Object key ) {
        if( key == null )
            throw new IllegalArgumentException();

        int index;

        if( powerOfTwo )
            index = ( key.hashCode() & 0x7FFFFFFF ) & (buckets.length-1);
        else
            index = ( key.hashCode() & 0x7FFFFFFF ) % buckets.length;

        HashNode bucket = buckets[index];

        if( bucket == null ) {
            return null;
        }

        // pBucket is the predecessor. null means the match is the head, so the slot itself is
        // relinked.
        HashNode pBucket = null;
        do {
            if( bucket.key.equals( key ) ) {
                if( pBucket == null ) {
                    buckets[index] = bucket.next;
                } else {
                    pBucket.next = bucket.next;
                }
                count--;
                return bucket.value;
            }
            pBucket = bucket;
            bucket = bucket.next;
        } while( bucket != null );

        return null;
    }


    /**
     *@return the number of entries in the hash table.
     *@see #values()
     */
    public int size() {
        return count;
    }


    /**
     *@return an array of the elements stored in the hash table.
     *@see #keys()
     */
    public Object[] values() {
        // The array is sized from count, which must equal the number of linked nodes.
        return copyValues( new Object[count] );
    }


    /**
     * Copies all values stored in the hash table into the provided array and returns
     * a reference to that array.
     *@return an array containing a reference to each value stored in the hash table.
     *@see #copyKeys(Object[])
     */
    public Object[] copyValues( Object[] array ) {
        // Order is bucket index, then chain order, so it changes after a rehash. The array must
        // hold at least size() entries.
        int at = 0;

        for( int i = 0; i < buckets.length; ++i ) {
            HashNode bucket = buckets[i];

            while( bucket != null ) {
                array[at] = bucket.value;
                ++at;
                bucket = bucket.next;
            }
        }
        return array;
    }


    /**
     * Gets an array of the keys in the hash table.
     *@return an array of the keys stored in the hash table
     */
    public Object[] keys() {
        return copyKeys( new Object[count] );
    }

    /**
     *Copies the keys of this hash table into the provided array
     *and returns a reference to that array.
     *@return an array containing a reference to each stored key.
     *@see #copyValues(Object[])
     */
    public Object[] copyKeys( Object[] array ) {
        int at = 0;

        for( int i = 0; i < buckets.length; ++i ) {
            HashNode bucket = buckets[i];

            while( bucket != null ) {
                array[at] = bucket.key;
                ++at;
                bucket = bucket.next;
            }
        }
        return array;
    }


    public String toString() {
        // 23 characters per entry is only an initial capacity; the buffer grows as needed.
        StringBuffer sb = new StringBuffer( count*23 );
        sb.append( super.toString() ).append("{\n");
        Object[] values = values();

        for( int i = 0; i < values.length; ++i )
            sb.append( values[i] ).append('\n');

        sb.append('}');
        return sb.toString();
    }


    /**
     * Nodes are relinked into the larger table, not copied, using their stored hashes.
     */
    private void rehash() {
        int newSize;

        if( powerOfTwo ) {
            newSize = buckets.length << 1;
        } else {
            // A power-of-two table doubles, which keeps the mask valid. Other tables grow to 2n-1,
            // so 21 becomes 41 and then 81.
            newSize = (buckets.length << 1)-1;
        }

        HashNode[] newBuckets = new HashNode[newSize];

        for( int i = 0; i < buckets.length; ++i ) {
            HashNode bucket = buckets[i];

            while( bucket != null ) {
                int index;

                if( powerOfTwo )
                    index = ( bucket.hash & 0x7FFFFFFF ) & (newSize-1);
                else
                    index = ( bucket.hash & 0x7FFFFFFF ) % newSize;

                // Nodes go to the tail of the new chain, keeping the relative order of nodes from
                // the same old chain.
                HashNode target = newBuckets[index];

                if( target == null )
                    newBuckets[index] = bucket;
                else {
                    while( target.next != null )
                        target = target.next;

                    target.next = bucket;
                }

                // next is read before it is cleared. The node is now the tail of its new chain and
                // must not carry its old successors along.
                HashNode bNext = bucket.next;
                bucket.next = null;
                bucket = bNext;
            }
        }

        this.buckets = newBuckets;
    }


}
