/*
 * Wraps one element in a new one-element array and returns t98.a of it as a List.
 */
package unnamed;

import java.util.List;

public final class ListWrapper {
    public static List asList(Object element) {
        return t98.a(new Object[]{element});
    }
}
