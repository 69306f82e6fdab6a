package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/**
 * Provides App Check tokens and notifies listeners about them.
 */
public interface AppCheckProvider {

  /**
   * Asynchronously gets an App Check token.
   *
   * @param forceRefresh whether a new token is requested.
   * @return a {@link Task} which produces a {@link TokenResult}.
   */
  @NonNull
  Task<TokenResult> getToken(boolean forceRefresh);

  /** Adds a {@link AppCheckTokenListener} to the provider. */
  void addAppCheckTokenListener(@NonNull AppCheckTokenListener listener);

  /** Removes a {@link AppCheckTokenListener} from the provider. */
  void removeAppCheckTokenListener(@NonNull AppCheckTokenListener listener);
}
