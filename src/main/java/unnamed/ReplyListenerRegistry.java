/*
 * A lazily created single registry that maps service types to the controller singleton meant to
 * handle replies for them.
 */
package unnamed;

import java.util.Hashtable;

public class ReplyListenerRegistry {

    private Hashtable handlers = new Hashtable();
    private static ReplyListenerRegistry instance;

    public static ReplyListenerRegistry getInstance() {
        if (instance == null) {
            instance = new ReplyListenerRegistry();
        }
        return instance;
    }

    /**
     * Building the table calls each controller's getInstance, so creating this registry also
     * creates all these controllers; TransferController serves Type01 and Type06, and
     * PasswordController serves Type10 and Type11.
     */
    private ReplyListenerRegistry() {
        handlers.put(ServiceType.Type00, MainMenuController.getInstance());
        handlers.put(ServiceType.Type09, StatementController.getInstance());
        handlers.put(ServiceType.Type01, TransferController.getInstance());
        handlers.put(ServiceType.Type06, TransferController.getInstance());
        handlers.put(ServiceType.Type04, BillPaymentController.getInstance());
        handlers.put(ServiceType.Type08, InsurancePaymentController.getInstance());
        handlers.put(ServiceType.Type02, CheckStatusController.getInstance());
        handlers.put(ServiceType.Type10, PasswordController.getInstance());
        handlers.put(ServiceType.Type11, PasswordController.getInstance());
        handlers.put(ServiceType.Type25, ActivationController.getInstance());
        handlers.put(ServiceType.Type27, TrackingController.getInstance());
        handlers.put(ServiceType.Type24, UserNameController.getInstance());
    }

    /**
     * Returns the live table rather than a copy, so a change made through it is seen by every
     * caller.
     */
    public Hashtable getHandlers() {
        return handlers;
    }
}
