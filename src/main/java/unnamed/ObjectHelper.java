/*
 * Static helpers for null-tolerant equality, Bundle comparison, varargs hashing, and building
 * toString output of the form ClassName{field=value, ...}.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class ObjectHelper {
    public static boolean equal(@Nullable Object a, @Nullable Object b) {
        // True when both are the same reference, including both null; otherwise defers to
        // a.equals(b), so a null a with a non-null b gives false.
        return a == b || (a != null && a.equals(b));
    }

    public static boolean checkBundlesEquality(@NonNull Bundle a, @NonNull Bundle b) {
        // Handles nulls despite the annotations: two nulls are equal, and one null is not.
        if (a == null || b == null) {
            return a == b;
        }
        if (a.size() != b.size()) {
            return false;
        }
        Set<String> aKeys = a.keySet();
        // Equal sizes together with this superset check mean both key sets are identical, so b
        // needs no loop of its own.
        if (!aKeys.containsAll(b.keySet())) {
            return false;
        }
        Iterator<String> it = aKeys.iterator();
        while (it.hasNext()) {
            String key = it.next();
            // Values are compared with equal, so each value's own equals decides, and arrays
            // compare only by reference.
            if (!equal(a.get(key), b.get(key))) {
                return false;
            }
        }
        return true;
    }

    public static int hashCode(@NonNull Object... objects) {
        // Arrays.hashCode combines element hashes in order, so the same values in a different
        // order usually give a different hash.
        return Arrays.hashCode(objects);
    }

    @NonNull
    public static ToStringHelper toStringHelper(@NonNull Object self) {
        return new ToStringHelper(self);
    }

    public static final class ToStringHelper {
        public final Object instance;
        public final List<String> values;

        private ToStringHelper(Object instance) {
            xid.checkNotNull(instance);
            this.instance = instance;
            this.values = new ArrayList<>();
        }

        @NonNull
        public ToStringHelper add(@NonNull String fieldName, @Nullable Object value) {
            xid.checkNotNull(fieldName);
            // String concatenation turns a null value into the text null.
            this.values.add(fieldName + "=" + value);
            return this;
        }

        @Override
        @NonNull
        public String toString() {
            StringBuilder result = new StringBuilder(100).append(this.instance.getClass().getSimpleName()).append('{');
            int size = this.values.size();
            for (int index = 0; index < size; index++) {
                result.append(this.values.get(index));
                // The separator goes only between entries. For example, entries a=1 and b=null on
                // a Foo give Foo{a=1, b=null}, and no entries give Foo{}.
                if (index < size - 1) {
                    result.append(", ");
                }
            }
            return result.append('}').toString();
        }
    }
}
