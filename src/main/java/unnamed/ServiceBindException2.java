package unnamed;

/**
 * Exception which is thrown when binding to the service fails.
 */
public final class ServiceBindException2 extends RuntimeException {
    public ServiceBindException2() {
        // Fixed message with no cause attached, so the underlying failure is not carried.
        super("Failed to bind to the service.");
    }
}
