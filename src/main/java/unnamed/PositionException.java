/*
 * IOException carrying an integer reason code, plus a helper that checks a cause chain for the
 * out-of-range reason.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.io.IOException;

public class PositionException extends IOException {
  @Deprecated
  public static final int POSITION_OUT_OF_RANGE = 2008
;

  /**
   * Walks from e through each getCause() until null. Returns true at the first PositionException
   * whose reason equals POSITION_OUT_OF_RANGE, so a match wrapped inside other exceptions is still
   * found.
   */
  public static boolean isCausedByPositionOutOfRange(IOException e) {
    Throwable cause = e;
    while (cause != null) {
      if (cause instanceof PositionException
          && ((PositionException) cause).reason == POSITION_OUT_OF_RANGE
) {
        return true;
      }
      cause = cause.getCause();
    }
    return false;
  }

  public final int reason;

  public PositionException(int reason) {
    this.reason = reason;
  }

  public PositionException(@Nullable Throwable cause, int reason) {
    super(cause);
    this.reason = reason;
  }

  public PositionException(@Nullable String message, int reason) {
    super(message);
    this.reason = reason;
  }

  public PositionException(@Nullable String message, @Nullable Throwable cause, int reason) {
    super(message, cause);
    this.reason = reason;
  }
}
