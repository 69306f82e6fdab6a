/*
 * An entry-set view backed by the map from getMap(). Size, hashing flags and hash code all come
 * from that map. Serialization writes the map, and reading it back rebuilds the view through
 * entrySet().
 */
package unnamed;

import java.io.Serializable;
import java.util.Map;

public abstract class MapEntrySetView<K, V> extends ImmutableSetBase<Map.Entry<K, V>> {

    public abstract ImmutableMapBase<K, V> getMap();

    @Override
    public boolean contains(Object object) {
        if (!(object instanceof Map.Entry)) return false;

        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
        // An entry matches only when its key maps to a non-null value equal to the entry's value,
        // so an entry whose value is null is never contained.
        V mappedValue = getMap().get(entry.getKey());
        return mappedValue != null && mappedValue.equals(entry.getValue());
    }

    @Override
    public int size() {
        return getMap().size();
    }

    @Override
    public boolean isPartialView() {
        return getMap().isPartialView();
    }

    @Override
    public boolean isHashCodeFast() {
        return getMap().isHashCodeFast();
    }

    @Override
    public int hashCode() {
        return getMap().hashCode();
    }

    @Override
    public Object writeReplace() {
        return new SerializedForm<>(getMap());
    }

    public static class SerializedForm<K, V> implements Serializable {

        public final ImmutableMapBase<K, V> map;

        public SerializedForm(ImmutableMapBase<K, V> map) {
            this.map = map;
        }

        public Object readResolve() {
            return map.entrySet();
        }

        private static final long serialVersionUID = 0;
    }
}
