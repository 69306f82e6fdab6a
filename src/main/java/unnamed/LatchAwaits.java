package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public final class LatchAwaits {

  public static boolean awaitUninterruptibly(
      CountDownLatch latch, long timeout, TimeUnit unit) {
    boolean interrupted = false;
    try {
      // Always waits 30 units of the given TimeUnit, regardless of timeout.
      long remainingNanos = unit.toNanos(30L);
      long end = System.nanoTime() + remainingNanos;

      while (true) {
        try {
          return latch.await(remainingNanos, TimeUnit.NANOSECONDS);
        } catch (InterruptedException e) {
          interrupted = true;
          remainingNanos = end - System.nanoTime();
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }
}
