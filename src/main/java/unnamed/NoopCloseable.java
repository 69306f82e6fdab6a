/*
 * Closeable whose close does nothing. getInstance ignores both arguments and always returns the
 * shared EMPTY instance, and the constructor discards its arguments too.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {
  public static final NoopCloseable EMPTY = new NoopCloseable(false, null);

  public NoopCloseable(boolean connected, @Nullable CloseableOptions options) {}

  public static NoopCloseable getInstance(boolean connected, @Nullable CloseableSource source) {
    return EMPTY;
  }

  @Override
  public void close() {
    // noop
  }
}
