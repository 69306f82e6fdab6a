package unnamed;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A {@link ThreadFactory} that includes a name for each thread.
 */
public class NamedThreadFactory implements ThreadFactory {
  public final AtomicInteger threadCount = new AtomicInteger();
  public final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
  public final String namePrefix;

  /**
   * Constructs an instance from a name, which is used as a prefix. Each thread created by this
   * factory is named by this prefix followed by an incrementing number in brackets.
   *
   * @param name The name used as a prefix.
   */
  public NamedThreadFactory(@NonNull String name) {
    Preconditions6.checkNotNull(name, "Name must not be null");
    namePrefix = name;
  }

  @NonNull
  @Override
  public final Thread newThread(@NonNull Runnable runnable) {
    // The default factory sets the thread's other properties; the runnable is wrapped in
    // PriorityRunnable with 0 first.
    Thread result = defaultFactory.newThread(new PriorityRunnable(runnable, 0));
    // Numbering starts at 0 per factory: prefix "io" gives "io[0]", "io[1]", and so on.
    result.setName(namePrefix + "[" + threadCount.getAndIncrement() + "]");
    return result;
  }
}
