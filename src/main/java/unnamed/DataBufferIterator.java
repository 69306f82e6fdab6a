/*
 * Walks a DataBuffer by fetching item 0 once and then moving that same object to each later
 * position. Every call to next() therefore returns one shared instance whose position has changed.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.NoSuchElementException;

/**
 * This subclass of {@link BufferIterator} reuses a single movable item from the buffer and
 * moves it to each position in turn.
 */
public class DataBufferIterator<T> extends BufferIterator<T> {
    /**
     * The single item reused for every position; it is null until the first call to next().
     */
    public T cachedItem;

    public DataBufferIterator(@NonNull DataBuffer buffer) {
        super(buffer);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public final T next() {
        if (!hasNext()) {
            throw new NoSuchElementException("Cannot advance the iterator beyond "
                    + index);
        }

        // The index is advanced before use, so only the first call takes the fetch branch; later
        // calls reposition the cached item.
        ++index;
        if (index == 0) {
            cachedItem = (T) NullChecks.checkNotNull(buffer.get(0));
            if (!(cachedItem instanceof MovableBufferItem)) {
                throw new IllegalStateException(
                        "DataBuffer reference of type "
                                + String.valueOf(cachedItem.getClass())
                                + " is not movable");
            }
        } else {
            ((MovableBufferItem) NullChecks.checkNotNull(cachedItem)).setPosition(index);
        }
        return cachedItem;
    }
}
