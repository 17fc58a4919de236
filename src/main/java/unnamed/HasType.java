/*
 * Lets an object report its ServiceType through one getter.
 */
package unnamed;

public interface HasType {
    ServiceType getType();
}
