package unnamed;

/**
 * The shared defaults of the reacting contracts. getReacting resolves a key against an entity's
 * fields; the depth and parameter defaults are those of {@link OptionReacting}: depth 3 and 4 are
 * empty and no tracking parameter is sent.
 */
public final class ReactingDefaults {

    private ReactingDefaults() {
    }

    public static String getReacting(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }

    public static String getReactingDepth3(Object target) {
        return "";
    }

    public static String getReactingDepth4(Object target) {
        return "";
    }

    public static TrackingParam getReactingParam(Object target) {
        return null;
    }

    public static String defaultDepth3(Object target) {
        return getReactingDepth3(target);
    }

    public static String defaultDepth4(Object target) {
        return getReactingDepth4(target);
    }

    public static TrackingParam defaultParam(Object target) {
        return getReactingParam(target);
    }
}
