package unnamed;

import java.util.Arrays;

/**
 * Static helper methods for working with {@code Object}s.
 */
public final class ObjectUtils extends BaseUtil {
    /**
     * Two nulls compare equal, and a null first argument equals only null.
     */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    public static int hashCode(Object... objects) {
        return Arrays.hashCode(objects);
    }
}
