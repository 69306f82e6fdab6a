/*
 * Collects values into a list, adding single items as given and flattening arrays, collections,
 * iterables or iterators. The result is then copied out with toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class SpreadArrayBuilder {

    public final ArrayList<Object> items;

    public SpreadArrayBuilder(int size) {
        items = new ArrayList<Object>(size);
    }

    public void add(Object value) {
        items.add(value);
    }

    public void addSpread(Object value) {
        if (value == null) {
            return;
        }
        // Only reference arrays match. A primitive array such as int[] falls through to the
        // exception.
        if (value instanceof Object[]) {
            Object[] array = (Object[]) value;
            if (array.length > 0) {
                items.ensureCapacity(items.size() + array.length);
                Collections.addAll(items, array);
            }
        } else if (value instanceof Collection<?>) {
            // Collection is tested before Iterable, so bulk addAll is used.
            items.addAll((Collection<?>) value);
        } else if (value instanceof Iterable<?>) {
            for (Object item: (Iterable<?>) value) {
                items.add(item);
            }
        } else if (value instanceof Iterator<?>) {
            // The iterator is drained and left exhausted.
            Iterator<?> it = (Iterator<?>) value;
            while (it.hasNext()) {
                items.add(it.next());
            }
        } else {
            throw new UnsupportedOperationException("Don't know how to spread " + value.getClass());
        }
    }

    public int size() {
        return items.size();
    }

    public Object[] toArray(Object[] array) {
        // Follows ArrayList.toArray: it fills the given array if it is large enough, otherwise it
        // allocates one of the same type.
        return items.toArray(array);
    }
}
