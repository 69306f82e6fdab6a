/*
 * Walks the owner map's entries in two phases: first the entries of the list returned by c(owner),
 * by position, then those of e(owner) through its entrySet iterator. The index field is shared by
 * next and remove to know which phase the cursor is in. remove is only legal once after each next,
 * tracked by the removable flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class CombinedEntryIterator implements Iterator {
    public boolean removable;
    public Iterator entryIterator;
    public final SmallSortedMap owner;
    public int index;

    /**
     * The MapEntryBuilder argument is ignored; this only forwards to the one-argument constructor.
     */
    public CombinedEntryIterator(SmallSortedMap smallSortedMap, MapEntryBuilder mapEntryBuilder) {
        this(smallSortedMap);
    }

    public CombinedEntryIterator(SmallSortedMap smallSortedMap) {
        this.owner = smallSortedMap;
        // Starts at -1 so the first next() moves to position 0 of the list.
        this.index = -1;
    }

    public final Iterator getEntryIterator() {
        // Created lazily, on first need, so the entrySet iterator is not made while the list phase
        // is still running.
        if (this.entryIterator == null) {
            this.entryIterator = SmallSortedMap.e(this.owner).entrySet().iterator();
        }
        return this.entryIterator;
    }

    @Override
    public final boolean hasNext() {
        // The isEmpty check comes first, so no iterator is created when e(owner) is empty.
        return this.index + 1 < SmallSortedMap.c(this.owner).size() || (!SmallSortedMap.e(this.owner).isEmpty() && getEntryIterator().hasNext());
    }

    @Override
    public final Object next() {
        this.removable = true;
        int i = this.index + 1;
        this.index = i;
        if (i < SmallSortedMap.c(this.owner).size()) {
            return (Map.Entry) SmallSortedMap.c(this.owner).get(this.index);
        }
        return (Map.Entry) getEntryIterator().next();
    }

    @Override
    public final void remove() {
        if (this.removable) {
            this.removable = false;
            SmallSortedMap.i(this.owner);
            // Example: list size 2, after one next() index is 0; removal deletes position 0 via b
            // and sets index to -1, so the next call returns the entry that shifted into position
            // 0.
            if (this.index < SmallSortedMap.c(this.owner).size()) {
                SmallSortedMap smallSortedMap = this.owner;
                int i = this.index;
                this.index = i - 1;
                SmallSortedMap.b(smallSortedMap, i);
                return;
            }
            getEntryIterator().remove();
            return;
        }
        throw new IllegalStateException("remove() was called before next()");
    }
}
