package unnamed;

import java.io.IOException;

/**
 * Fails the given {@code future} with a timeout exception when run.
 */
public final class TimeoutTask implements Runnable {
  public final ResultTaskSource future;

  public TimeoutTask(ResultTaskSource future) {
    this.future = future;
  }

  @Override
  public final void run() {
    // A new exception is built on each run, so its stack trace records this task as the point of
    // failure.
    IOException e = new IOException("TIMEOUT");
    future.trySetException(e);
  }
}
