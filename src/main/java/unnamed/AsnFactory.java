/*
 * Builds a sequence or set from a vector, returning one shared empty instance whenever the vector
 * holds no elements.
 */
package unnamed;

class AsnFactory {
  static final DerSequence EMPTY_SEQUENCE = new DerSequence();
  static final DerSet EMPTY_SET = new DerSet();

  static DerSequence sequenceOf(Elements v) {
    return (v.size() < 1) ? EMPTY_SEQUENCE : new DerSequence(v);
  }

  static DerSet setOf(Elements v, boolean isSorted) {
    return (v.size() < 1) ? EMPTY_SET : new DerSet(v, isSorted);
  }
}
