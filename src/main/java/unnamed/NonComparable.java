package unnamed;

/**
 * The DateHolder that DateUtil.format hands to a formatter.
 */
public class NonComparable extends DateHolder {
}
