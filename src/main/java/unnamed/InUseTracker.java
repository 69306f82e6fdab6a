/*
 * Tracks which objects are currently in use and fires a callback when the first one arrives and
 * when the last one leaves. Membership is a set, so marking one instance in use twice counts once,
 * and a single release removes it.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public abstract class InUseTracker<T> {

    // Compared by identity, not equals()
    public final Set<T> objectsInUse = Collections.newSetFromMap(new IdentityHashMap<>());

    public abstract void onFirstInUse();

    public abstract void onLastReleased();

    /**
     * Returns true as soon as one argument is in the set, comparing by identity; with no arguments
     * it returns false.
     */
    public final boolean anyObjectInUse(Object... objects) {
        for (Object contains : objects) {
            if (this.objectsInUse.contains(contains)) {
                return true;
            }
        }
        return false;
    }

    public final boolean isInUse() {
        return !this.objectsInUse.isEmpty();
    }

    public final void updateObjectInUse(T object, boolean inUse) {
        // The size is taken before changing the set. Example: with {a}, marking a in use again
        // leaves the size at 1 and fires nothing, and releasing an absent b fails remove and fires
        // nothing.
        int size = this.objectsInUse.size();
        if (inUse) {
            this.objectsInUse.add(object);
            if (size == 0) {
                // Runs after the add, so isInUse already returns true inside onFirstInUse.
                onFirstInUse();
            }
        } else if (this.objectsInUse.remove(object) && size == 1) {
            // Runs after the removal, so isInUse already returns false inside onLastReleased.
            onLastReleased();
        }
    }
}
