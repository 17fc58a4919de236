package unnamed;

/**
 * A generic handler invoked with a string and a target.
 */

public interface EventHandler2 {

    /**
     * Invoked with a trigger string for the given target.
     */

    public void onEvent(String triggerString, ServiceType target);

    /**
     * Returns a handler for the given target.
     */

    public EventHandler2 withTarget(ServiceType target);
}
