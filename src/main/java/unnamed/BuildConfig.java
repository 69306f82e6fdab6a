package unnamed;

/**
 * The app's build constants: a release build of the "release" flavor against the production
 * server zone (SEVER_MODE 0, the same start value as AppConfig.SEVER_MODE).
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String FLAVOR = "release";
    public static final int SEVER_MODE = 0;
}
