package unnamed;

/**
 * A generic handler invoked with a string and a target.
 */

public interface ReplyHandler {

    /**
     * Invoked with a trigger string for the given target.
     */

    public void onEvent(String triggerString, ServiceType target);

    /**
     * Returns a handler for the given target.
     */

    public ReplyHandler withTarget(ServiceType target);
}
