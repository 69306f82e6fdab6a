/*
 * Captures the arguments of one loadInto call so it can be run later, passing them unchanged to
 * the worker from the owner's client.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class DeferredCallRunnable implements Runnable {
    public final String name;
    public final String key;

    public final ActivityHost owner;

    public final AtomicReference reference;

    public final boolean flag;
    public final String tag;

    public DeferredCallRunnable(ActivityHost owner, AtomicReference reference, String tag, String name, String key, boolean z2) {
        this.reference = reference;
        this.tag = tag;
        this.name = name;
        this.key = key;
        this.flag = z2;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The worker is fetched when run executes, not when this object is built, so it is
        // whatever the client returns at that moment.
        this.owner.client.getWorker().loadInto(this.reference, this.tag, this.name, this.key, this.flag);
    }
}
