package unnamed;

/**
 * Notified when a Dispatcher window opens and when it closes.
 */
public interface SessionListener {
    void onOpen(Dispatcher window);

    void onClose(Dispatcher window);
}
