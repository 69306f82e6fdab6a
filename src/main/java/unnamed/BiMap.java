/*
 * A Map whose values() is a Set, with forcePut and an inverse view that swaps the key and value
 * types.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public interface BiMap<K, V> extends Map<K, V> {

    @Override
    V put(K k, V v);

    V forcePut(K k, V v);

    @Override
    void putAll(Map<? extends K, ? extends V> map);

    @Override
    Set<V> values();

    BiMap<V, K> inverse();

}
