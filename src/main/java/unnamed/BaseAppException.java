/*
 * A checked exception type that adds no state or constructors.
 */
package unnamed;

public final class BaseAppException extends Exception {
}
