/*
 * Completion listener for a location-availability Task. It stores the LocationAvailability in a
 * shared AtomicReference only on success, then releases the CountDownLatch. A thread waiting on
 * the latch reads the reference afterwards and finds it unchanged after a failure.
 */
package unnamed;

import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LocationAvailabilityCallback implements agc {
    public final AtomicReference result;
    public final CountDownLatch completionLatch;

    public LocationAvailabilityCallback(AtomicReference atomicReference, CountDownLatch countDownLatch) {
        this.result = atomicReference;
        this.completionLatch = countDownLatch;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            this.result.set((LocationAvailability) task.getResult());
        }
        // Counts down on both success and failure, so a waiting thread is released even when no
        // result was stored.
        this.completionLatch.countDown();
    }
}
