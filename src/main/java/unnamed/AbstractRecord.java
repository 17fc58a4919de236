/*
 * Abstract Response subtype that declares no members of its own.
 */
package unnamed;

public abstract class AbstractRecord extends Response {
}
