/*
 * A Response subtype that adds no members of its own.
 */
package unnamed;

public class EmptyResponse extends Response {

}
