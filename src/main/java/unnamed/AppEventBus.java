package unnamed;

/**
 * The app's event bus under the name some screens use; {@link #get()} is the one
 * {@link EventBus}.
 */
public final class AppEventBus {

    private AppEventBus() {
    }

    public static EventBus get() {
        return EventBus.get();
    }
}
