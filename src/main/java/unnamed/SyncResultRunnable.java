/*
 * Reads the config value keyed by the host identity's identifier and RESULT_KEY, stores it in a
 * shared AtomicReference, and wakes a thread waiting on that reference's monitor.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable implements Runnable {
    public final AtomicReference result;
    public final ActivityHost source;

    public SyncResultRunnable(ActivityHost activityHost, AtomicReference atomicReference) {
        this.result = atomicReference;
        this.source = activityHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        synchronized (this.result) {
            try {
                this.result.set(this.source.getConfig().getValue(this.source.getIdentity().getIdentifier(), FeatureKeys.RESULT_KEY));
            } finally {
                // In finally so a waiter is woken even when the lookup throws, leaving the
                // reference unchanged.
                this.result.notify();
            }
        }
    }
}
