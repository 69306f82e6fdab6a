/*
 * Presents a filtered view of a set-backed multimap with Set return types. Each override casts
 * what the superclass returns, which only succeeds when that result is a Set. The entry collection
 * is built from the source's entries, filtered by the stored entry predicate.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class EntryFilteredSetMultimap<K, V> extends EntryFilteredMultimap<K, V> implements SetMultimapFilter<K, V> {
  public EntryFilteredSetMultimap(SetBackedMultimap<K, V> unfiltered, Condition<? super Map.Entry<K, V>> entryPredicate) {
    super(unfiltered, entryPredicate);
  }

  @Override
  public SetBackedMultimap<K, V> unfiltered() {
    return (SetBackedMultimap<K, V>) unfiltered;
  }

  @Override
  public Set<V> get(K key) {
    return (Set<V>) super.get(key);
  }

  @Override
  public Set<V> removeAll(Object key) {
    return (Set<V>) super.removeAll(key);
  }

  @Override
  public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return (Set<V>) super.replaceValues(key, values);
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }

  @Override
  public Set<Map.Entry<K, V>> createEntries() {
    return SetHelpers.filter(unfiltered().entries(), entryPredicate());
  }
}
