package unnamed;

import java.lang.reflect.Field;

/**
 * Resolves a reacting key against an entity: the key names a field of the entity (declared on its
 * class or any superclass), and the field's value is returned as text.
 */
public final class ReactingDataHelper {

    private ReactingDataHelper() {
    }

    /**
     * The value of the field named key on target as a string; null when target or key is missing,
     * no such field exists, or the field holds null.
     */
    public static String getReacting(Object target, String key) {
        if (target == null || key == null || key.isEmpty()) {
            return null;
        }
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            Field field;
            try {
                field = type.getDeclaredField(key);
            } catch (NoSuchFieldException e) {
                continue;
            }
            try {
                field.setAccessible(true);
                Object value = field.get(target);
                return value == null ? null : String.valueOf(value);
            } catch (IllegalAccessException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }
}
