/*
 * Implements a two-way list iterator over positions 0 to size-1 and leaves element lookup to
 * subclasses through get(int). A single cursor index sits between elements. next reads at the
 * cursor and then advances it, while previous first steps back and then reads, so a next followed
 * by previous returns the same element twice.
 */
package unnamed;

import java.util.NoSuchElementException;

public abstract class IndexedListIterator<E> extends ListIteratorBase<E> {
    public int index;
    public final int size;

    public abstract E get(int index);

    public IndexedListIterator(int size) {
        this(size, 0);
    }

    public IndexedListIterator(int size, int position) {
        Preconditions7.checkPositionIndex(position, size);
        this.size = size;
        this.index = position;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }

    @Override
    public final E next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        int i = this.index;
        this.index = i + 1;
        return get(i);
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final boolean hasPrevious() {
        return this.index > 0;
    }

    @Override
    public final E previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        int i = this.index - 1;
        this.index = i;
        return get(i);
    }

    @Override
    public final int previousIndex() {
        // At the start, with index 0, this returns -1.
        return this.index - 1;
    }
}
