package unnamed;

/**
 * The type of an alert (unused by the alerts, which take it only as a parameter).
 */
public class ItemStyle {
}
