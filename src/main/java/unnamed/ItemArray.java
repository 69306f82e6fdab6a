/*
 * Wraps an array of items with element-wise equality and a lazily cached hash code.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class ItemArray {

    public final ArrayItem[] items;

    public final int length;

    public int hashCodeCache;

    public ItemArray(final ArrayItem... items) {
        this.items = items;
        this.length = items.length;
    }

    public ArrayItem[] getAll() {
        // Returns a copy of the array, so callers reordering or replacing entries in it do not
        // change this object.
        return items.clone();
    }

    @Nullable
    public ArrayItem get(final int index) {
        return items[index];
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        if (this == other) {
            return true;
        } else if (other == null || ItemArray.class != other.getClass()) {
            return false;
        } else {
            final ItemArray itemArray = (ItemArray) other;
            return Arrays.equals(items, itemArray.items);
        }
    }

    @Override
    public int hashCode() {
        // Zero marks the hash as not yet computed; for an empty array Arrays.hashCode gives 1, so
        // the cached value becomes 528.
        if (hashCodeCache == 0) {
            hashCodeCache = 527 + Arrays.hashCode(items);
        }
        return hashCodeCache;
    }
}
