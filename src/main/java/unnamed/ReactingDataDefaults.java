package unnamed;

/**
 * Default reacting lookup for entities that add nothing of their own: the key is resolved against
 * the entity's fields by {@link ReactingDataHelper}.
 */
public final class ReactingDataDefaults {

    private ReactingDataDefaults() {
    }

    public static String getReacting(Object target, String key) {
        return ReactingDataHelper.getReacting(target, key);
    }
}
