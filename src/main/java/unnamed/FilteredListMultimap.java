/*
 * Narrows a list-valued tna multimap to the keys that pass a predicate; each override delegates to
 * g96 and casts the result back to List or tna, so the filtering itself happens in g96.
 */
package unnamed;

import java.util.List;

public final class FilteredListMultimap<K, V> extends g96<K, V> implements tna<K, V> {
    public FilteredListMultimap(tna<K, V> unfiltered, dld<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public List<V> get(K key) {
        return (List) super.get(key);
    }

    @Override
    public List<V> removeAll(Object key) {
        return (List) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(K key, Iterable<? extends V> values) {
        return (List) super.replaceValues(key, values);
    }

    @Override
    public tna<K, V> unfiltered() {
        return (tna) super.unfiltered();
    }
}
