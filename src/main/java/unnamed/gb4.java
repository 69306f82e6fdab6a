package unnamed;

/**
 * Reacting lookup used by entity classes: resolves the key against the entity's fields through
 * {@link ReactingDataHelper}.
 */
public final class gb4 {

    private gb4() {
    }

    public static String a(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }
}
