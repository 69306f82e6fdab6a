/*
 * Forward iterator over an IndexedList that rereads size() on every step, so elements added or
 * removed mid-iteration change where it stops; remove keeps the Iterator default, which throws.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterator邏輯封裝
 */
public final class IndexedIterator implements Iterator {

    public final IndexedList source;
    public int index;

    public IndexedIterator(IndexedList source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return index < source.size();
    }

    @Override
    public final Object next() {
        if (index >= source.size()) {
            throw new NoSuchElementException("Out of bounds index: " + index);
        }
        return source.get(index++);
    }

}
