/*
 * Immutable value holding one tunneling flag, with DEFAULT off; equality compares only that flag
 * and the exact class.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TunnelingConfig {

  public static final TunnelingConfig DEFAULT = new TunnelingConfig(false);

  public final boolean tunneling;

  public TunnelingConfig(boolean tunneling) {
    this.tunneling = tunneling;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    TunnelingConfig that = (TunnelingConfig) o;
    return tunneling == that.tunneling;
  }

  @Override
  public int hashCode() {
    // Returns 0 for true and 1 for false, so equal configs always share a hash.
    return (tunneling ? 0 : 1);
  }
}
