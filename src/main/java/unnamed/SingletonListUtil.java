/*
 * Puts one value into a one-element array and returns the list that ArrayLists.of builds from it.
 */
package unnamed;

import java.util.List;

public final class SingletonListUtil {
    public static List singletonList(Object t) {
        return ArrayLists.of(new Object[]{t});
    }
}
