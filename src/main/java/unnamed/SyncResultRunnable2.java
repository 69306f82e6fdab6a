/*
 * Looks up the SYNC_RESULT value for the host's app id in the host's AppSetIdInfoStore, stores it
 * in a shared AtomicReference and notifies a thread waiting on that reference.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SyncResultRunnable2 implements Runnable {
    public final AtomicReference reference;
    public final ActivityHost host;

    public SyncResultRunnable2(ActivityHost serviceSource, AtomicReference appSetIdInfo) {
        this.reference = appSetIdInfo;
        this.host = serviceSource;
    }

    @Override
    public final void run() {
        // Holding the reference's monitor is required for notify; the finally block wakes the
        // waiter even if the lookup throws, leaving the reference unchanged.
        synchronized (reference) {
            try {
                AppSetIdInfoStore store = this.host.getAppSetIdInfoStore();
                ApplicationProvider provider = this.host.getApplicationProvider();
                reference.set(store.getValue(provider.getAppId(), FeatureKeys.SYNC_RESULT));
            } finally {
                // Wake up the thread waiting on the reference.
                reference.notify();
            }
        }
    }
}
