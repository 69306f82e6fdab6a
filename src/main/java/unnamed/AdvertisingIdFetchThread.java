/*
 * A watchdog thread that starts itself when constructed, waits up to timeoutMs on a one-count
 * latch, and calls zza on the client if that wait times out or is interrupted. The client is held
 * through a weak reference, so a client that has already been collected is simply skipped.
 */
package unnamed;

import androidx.annotation.VisibleForTesting;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@VisibleForTesting
public final class AdvertisingIdFetchThread extends Thread {
  public final long timeoutMs;
  public final WeakReference<AdvertisingIdClient> clientRef;
  public final CountDownLatch latch;
  public boolean finished;

  public AdvertisingIdFetchThread(AdvertisingIdClient client, long timeoutMs) {
    this.clientRef = new WeakReference<>(client);
    this.timeoutMs = timeoutMs;
    this.latch = new CountDownLatch(1);
    this.finished = false;
    // start is the last step so that run sees every field already assigned.
    start();
  }

  public final void stopClient() {
    AdvertisingIdClient client = clientRef.get();
    if (client != null) {
      client.zza();
      // finished becomes true only when a live client was reached; if the weak reference was
      // cleared, it stays false.
      finished = true;
    }
  }

  @Override
  public final void run() {
    try {
      // await returns false only when the timeout passes before the count reaches zero; if the
      // latch is counted down in time, run returns without touching the client.
      if (!latch.await(timeoutMs, TimeUnit.MILLISECONDS)) {
        // If the countdown times out, then clean up.
        stopClient();
      }
    } catch (InterruptedException e) {
      stopClient();
    }
  }
}
