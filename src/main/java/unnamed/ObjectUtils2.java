/*
 * Null-safe equality: true for the same reference, including two nulls, or for a non-null a that
 * equals b.
 */
package unnamed;

public final class ObjectUtils2 {

    public static boolean equalsNullSafe(Object a, Object b) {
        return a == b
                || (a != null
                  && a.equals(b));
    }

}
