/*
 * Holds one raw WeakHashMap; an entry is dropped once its key is collected.
 */
package unnamed;

import java.util.WeakHashMap;

public final class WeakKeyCache {

    public final WeakHashMap cache = new WeakHashMap<>();

}
