package unnamed;

public class TypedItem extends PasswordChangeRequest {
    /**
     * Always reports Type10; it is final, so subclasses cannot change the type.
     */
    public final ServiceType getType() {
        return ServiceType.Type10;
    }
}
