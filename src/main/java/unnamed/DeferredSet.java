/*
 * Holds value providers and turns them into a set of values on the first get. Until then, add
 * queues providers in pending. Afterwards, add calls the provider at once and stores its value in
 * resolved.
 */
package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class DeferredSet<T> implements ValueProvider<Set<T>> {
    public volatile Set<ValueProvider<T>> pending;
    public volatile Set<T> resolved = null;

    public DeferredSet(Collection<ValueProvider<T>> entryProviders) {
        this.pending = Collections.newSetFromMap(new ConcurrentHashMap<>());
        this.pending.addAll(entryProviders);
    }

    public static DeferredSet<?> fromCollection(Collection<ValueProvider<?>> entryProviders) {
        // The argument must really be a Set, or this cast throws ClassCastException.
        return new DeferredSet((Set) entryProviders);
    }

    public synchronized void add(ValueProvider<T> provider) {
        if (this.resolved == null) {
            this.pending.add(provider);
        } else {
            this.resolved.add(provider.get());
        }
    }

    /**
     * Requires resolved to exist already, and only get creates it. Clearing pending at the end
     * lets later get calls skip the lock.
     */
    public final synchronized void resolve() {
        Iterator<ValueProvider<T>> it = this.pending.iterator();
        while (it.hasNext()) {
            this.resolved.add(it.next().get());
        }
        this.pending = null;
    }

    @Override
    public Set<T> get() {
        if (this.pending != null) {
            synchronized (this) {
                if (this.resolved == null) {
                    this.resolved = Collections.newSetFromMap(new ConcurrentHashMap<>());
                    resolve();
                }
            }
        }
        // Callers get a read-only view that still shows values that add stores later.
        return Collections.unmodifiableSet(this.resolved);
    }
}
