package unnamed;

/**
 * The login was refused because this device was activated with another SIM card.
 */
public class CardException extends Exception {
}
