package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Pairs a token that is never null with an optional error.
 */
public abstract class TokenResult {

  /** Returns the token. */
  @NonNull
  public abstract String getToken();

  /** Returns the error, if any. */
  @Nullable
  public abstract Exception getError();
}
