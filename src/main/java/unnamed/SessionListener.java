package unnamed;

/**
 * Notified when a BaseScreen window opens and when it closes.
 */
public interface SessionListener {
    void onOpen(BaseScreen window);

    void onClose(BaseScreen window);
}
