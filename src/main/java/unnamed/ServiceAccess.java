package unnamed;

/**
 * Static accessor that asks DelegateHolder for its current DebugLogger on each call.
 */
public final class ServiceAccess {
    public static DebugLogger getInstance() {
        return DelegateHolder.getCurrent();
    }
}
