package unnamed;

/**
 * A handler invoked with a reply string and its service type.
 */

public interface ReplyListener {

    /**
     * Invoked with a reply string for the given service type.
     */

    public void onEvent(String reply, ServiceType type);

    /**
     * Returns a handler for the given service type.
     */

    public ReplyListener withTarget(ServiceType type);
}
