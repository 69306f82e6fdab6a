package unnamed;

import androidx.annotation.Nullable;

/**
 * Resolves a value by string key; the result may be null.
 */
public interface ValueLookup {
  @Nullable
  Object lookup(String key);
}
