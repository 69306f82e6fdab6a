/*
 * Unchecked exception with a fixed message reporting a failed service bind.
 */
package unnamed;

public final class ServiceBindException extends RuntimeException {
    public ServiceBindException() {
        super("Failed to bind to the service.");
    }
}
