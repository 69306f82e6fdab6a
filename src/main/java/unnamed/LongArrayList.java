/*
 * Append-only growable list of primitive longs. add writes into elements at index size and doubles
 * the array when it is full, while get and toArray expose only the first size slots.
 */
package unnamed;

import java.util.Arrays;

/**
 * A list of longs that can be added to. Internally backed by an expanding array.
 */
public final class LongArrayList {
    public int size;
    public long[] elements;

    public LongArrayList() {
        this(32);
    }

    public LongArrayList(int initialCapacity) {
        this.elements = new long[initialCapacity];
    }

    public void add(long value) {
        int currentSize = this.size;
        long[] currentElements = this.elements;
        // Growth doubles the capacity, so the default 32 becomes 64 on the 33rd add; slots past
        // size are never read.
        if (currentSize == currentElements.length) {
            this.elements = Arrays.copyOf(currentElements, currentSize * 2);
        }
        long[] target = this.elements;
        int index = this.size;
        this.size = index + 1;
        target[index] = value;
    }

    public long get(int index) {
        if (index < 0 || index >= this.size) {
            int currentSize = this.size;
            StringBuilder sb = new StringBuilder(46);
            sb.append("Invalid index ");
            sb.append(index);
            sb.append(", size is ");
            sb.append(currentSize);
            throw new IndexOutOfBoundsException(sb.toString());
        }
        return this.elements[index];
    }

    public int size() {
        return this.size;
    }

    public long[] toArray() {
        // Returns a new array trimmed to size, so callers cannot change the list through it.
        return Arrays.copyOf(this.elements, this.size);
    }
}
