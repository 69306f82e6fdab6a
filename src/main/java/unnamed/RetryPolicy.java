/*
 * Maps a request and its result to a follow-up request of the same type, possibly null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface RetryPolicy<TInput, TResult> {
    @Nullable
    TInput shouldRetry(TInput request, TResult result);
}
