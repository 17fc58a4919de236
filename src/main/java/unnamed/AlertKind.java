package unnamed;

/**
 * The type of an alert; the alerts take it only as a parameter.
 */
public class AlertKind {
}
