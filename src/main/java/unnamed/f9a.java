/*
 * Wraps a lazily held message together with a default instance, and adapts map entries and
 * iterators so that callers see the resolved message instead of the holder. equals, hashCode and
 * toString all resolve the value first through getValue, which passes the default to the inherited
 * getValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class f9a extends LazyMessageHolder {

    public final vsb value;

    public f9a(
            vsb defaultInstance,
            ExtensionSource extensionRegistry,
            KeyValueEntry data) {
        super(extensionRegistry, data);
        value = defaultInstance;
    }

    @Override
    public boolean containsDefaultInstance() {
        // Also counts as holding the default when the current value is that exact default object,
        // compared by identity.
        return super.containsDefaultInstance() || currentValue == value;
    }

    @Override
    public boolean equals(Object obj) {
        return getValue().equals(obj);
    }

    public vsb getValue() {
        return getValue(value);
    }

    @Override
    public int hashCode() {
        return getValue().hashCode();
    }

    @Override
    public String toString() {
        return getValue().toString();
    }

    public static class LazyFieldEntry<K> implements Map.Entry<K, Object> {

        public Map.Entry<K, f9a> entry;

        public LazyFieldEntry(Map.Entry<K, f9a> entry) {
            this.entry = entry;
        }

        public f9a getField() {
            return entry.getValue();
        }

        @Override
        public K getKey() {
            return entry.getKey();
        }

        /**
         * A null holder yields null instead of throwing.
         */
        @Override
        public Object getValue() {
            f9a field = entry.getValue();
            if (field == null) {
                return null;
            }
            return field.getValue();
        }

        @Override
        public Object setValue(Object value) {
            // Only message values are accepted; the new value is handed to the holder's setValue,
            // whose result is returned.
            if (!(value instanceof vsb)) {
                throw new IllegalArgumentException(
                        "LazyField now only used for MessageSet, "
                                + "and the value of MessageSet must be an instance of MessageLite");
            }
            return entry.getValue().setValue((vsb) value);
        }
    }

    public static class LazyFieldIterator<K> implements Iterator<Map.Entry<K, Object>> {

        public Iterator<Map.Entry<K, Object>> iterator;

        public LazyFieldIterator(Iterator<Map.Entry<K, Object>> iterator) {
            this.iterator = iterator;
        }

        @Override
        public boolean hasNext() {
            return iterator.hasNext();
        }

        @Override
        public void remove() {
            iterator.remove();
        }

        /**
         * Entries whose value is an f9a holder are wrapped so that getValue resolves the message;
         * other entries pass through unchanged.
         */
        @Override
        public Map.Entry<K, Object> next() {
            Map.Entry entry = iterator.next();
            if (entry.getValue() instanceof f9a) {
                return new LazyFieldEntry<>(entry);
            }
            return entry;
        }
    }
}
