package unnamed;

import androidx.annotation.NonNull;

/**
 * Interface for registering Rollouts State subscriber.
 */
public interface RolloutsStateRegistrar {
  /**
   * Registers the listener under subscriberId; neither argument may be null.
   */
  void registerRolloutsStateSubscriber(@NonNull String subscriberId, @NonNull RolloutsStateListener rolloutsStateListener);
}
