/*
 * Static access point that returns the SharedComponent instance from SharedComponent.getInstance.
 */
package unnamed;

public final class InstanceProvider {
    public static SharedComponent get() {
        return SharedComponent.getInstance();
    }
}
