package unnamed;

public interface Converter {

    /**
     * combine takes an accumulator and a value, and apply takes a single value.
     */
    Object combine(Object acc, Object v);

    Object apply(Object v);
}
