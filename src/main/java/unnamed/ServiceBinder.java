package unnamed;

/**
 * Single-method contract that performs a service bind and returns its result.
 */
public interface ServiceBinder {

    ServiceBindResult bindService();
}
