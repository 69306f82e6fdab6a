/*
 * Holds a fixed array of Item values, with lookup by index or identity and value-based equality
 * and hashing. toBundle writes the items as one list under a single key. fromBundle, also exposed
 * as CREATOR, reads that list back and rebuilds the array, passing an empty list as the default
 * for a missing entry.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

/**
 * A tuple of {@link Item} instances.
 */
public final class BundleList implements Bundleable {

    public static final BundleList EMPTY = new BundleList();

    public final int length;

    public final Item[] items;

    /**
     * Zero stands for "not computed yet". An array whose hash really is 0 is rehashed on every
     * call, which gives the same result each time.
     */
    public int cachedHash;

    public BundleList(Item... items) {
        // The varargs array is kept without copying, so writes through the caller's array show up
        // in get and equals.
        this.items = items;
        this.length = items.length;
    }

    public Item get(int index) {
        return items[index];
    }

    /**
     * Returns the index of the first occurrence of the given item, compared with {@code ==},
     * or -1 if this list does not contain it.
     */
    public int indexOf(Item item) {
        for (int i = 0; i < length; i++) {
            if (items[i] == item) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || BundleList.class != obj.getClass()) {
            return false;
        }
        BundleList other = (BundleList) obj;
        // Arrays.equals compares position by position with Item.equals. The length check is
        // implied by it, but it rejects a mismatch early.
        return length == other.length && Arrays.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = Arrays.hashCode(items);
        }
        return cachedHash;
    }

    public boolean isEmpty() {
        return length == 0;
    }

    // Bundleable implementation.

    private static final String FIELD_SAMPLES = Integer.toString(0, 36);

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(FIELD_SAMPLES, BundleUtils.toBundleArrayList(Lists.newArrayList(items)));
        return bundle;
    }

    /** Object that can restore a {@link BundleList} from a {@link Bundle}. */
    public static final Creator<BundleList> CREATOR = BundleList::fromBundle;

    public static BundleList fromBundle(Bundle bundle) {
        List<Item> samples =
                BundleUtils.fromBundleNullableList(
                        Item.CREATOR, bundle.getParcelableArrayList(FIELD_SAMPLES), ImmutableList.of());
        // toArray with a zero-length array allocates one of the list's size; an empty list yields
        // an empty BundleList.
        return new BundleList(samples.toArray(new Item[0]));
    }
}
