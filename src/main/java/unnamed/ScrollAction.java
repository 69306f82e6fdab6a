package unnamed;

/**
 * Scroll states or commands; all returns values(), which is a fresh array on every call, so
 * callers may modify it.
 */
public enum ScrollAction {
    STOP,

    UP,
    DOWN,

    FORCE_TOP,
    HIDE_VIEW;

    public static ScrollAction[] all() {
        return ScrollAction.values();
    }

}
