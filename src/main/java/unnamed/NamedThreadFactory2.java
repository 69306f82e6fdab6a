/*
 * Creates threads through the default factory, naming each one with a prefix and a running
 * counter. Each thread first sets its own priority and, if one is given, a StrictMode thread
 * policy, and only then runs the submitted task.
 */
package unnamed;

import android.os.Process;
import android.os.StrictMode;

import androidx.annotation.Nullable;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory2 implements ThreadFactory {

  public static final ThreadFactory delegate = Executors.defaultThreadFactory();

  public final String namePrefix;
  public final int threadPriority;
  /**
   * Shared by every thread this factory makes. getAndIncrement starts at zero, so the first thread
   * is named "prefix Thread #0".
   */
  public final AtomicLong threadCount = new AtomicLong();
  @Nullable public final StrictMode.ThreadPolicy threadPolicy;

  public NamedThreadFactory2(String namePrefix, int threadPriority,
      @Nullable StrictMode.ThreadPolicy threadPolicy) {
    this.namePrefix = namePrefix;
    this.threadPriority = threadPriority;
    this.threadPolicy = threadPolicy;
  }

  public final void runWithConfig(Runnable command) {
    // setThreadPriority with no thread id changes the calling thread. That is why this runs inside
    // the new thread instead of in newThread.
    Process.setThreadPriority(threadPriority);

    if (threadPolicy != null) {
      // StrictMode thread policies are per thread, so they too must be set from inside the running
      // thread.
      StrictMode.setThreadPolicy(threadPolicy);
    }

    command.run();
  }

  @Override
  public Thread newThread(Runnable r) {
    Thread thread = delegate.newThread(() -> { runWithConfig(r); });

    thread.setName(String.format(Locale.ROOT, "%s Thread #%d", namePrefix,
        threadCount.getAndIncrement()));
    return thread;
  }
}
