package unnamed;

/**
 * Reacting lookups used by entity classes; each resolves the key against the entity's fields
 * through {@link ReactingDataHelper}.
 */
public final class ReactingUtils {

    private ReactingUtils() {
    }

    public static String resolveReacting(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }

    public static String resolve(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }

    public static String getReacting(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }
}
