/*
 * Each call returns a fresh, empty WindowInsets.Builder for the caller to fill and build.
 */
package unnamed;

import android.view.WindowInsets;

/**
 * Creates {@link WindowInsets.Builder} instances.
 */
public final class WindowInsetsBuilders {
  public static WindowInsets.Builder newBuilder() {
    return new WindowInsets.Builder();
  }
}
