package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Iterates over the indices of the source's value, yielding each index as a new
 * {@link StringValue2}.
 */
public final class CharSequenceIterator implements Iterator<StringValue2> {
    /**
     * Yields "0", "1", … up to the length of the source's value minus one. For "abc", that gives
     * "0", "1", "2".
     */
    public final StringValue2 source;
    public int index;

    public CharSequenceIterator(StringValue2 source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        // Length is re-read on every call, so a change to the source's value changes where
        // iteration stops.
        return index < StringValue2.getValue(source).length();
    }

    @Override
    public final StringValue2 next() {
        if (index >= StringValue2.getValue(source).length()) {
            throw new NoSuchElementException();
        }

        return new StringValue2(String.valueOf(index++));
    }
}
