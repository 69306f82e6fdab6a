package unnamed;

/**
 * Log tags shared by screens.
 */
public final class LogTags {

    /** The tag of the app event logs (login, density change ...), the same as AppEventKeys.LOG. */
    public static final String LOG = AppEventKeys.LOG;

    private LogTags() {
    }
}
