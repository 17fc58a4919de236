package unnamed;

/** Three distinct constants, compared by identity. */
public class Mode {
 /**
  * There is no equals override, so these constants are compared with ==.
  */
 public static final Mode FIRST = new Mode();
 public static final Mode SECOND  = new Mode();
 public static final Mode THIRD = new Mode();
}
