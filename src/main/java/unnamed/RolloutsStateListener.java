package unnamed;

import androidx.annotation.NonNull;

/**
 * Implementations are handed a non-null state on every change.
 */
public interface RolloutsStateListener {

    /**
     * Called when the rollouts state changes.
     *
     * @param rolloutsState the new rollouts state.
     */
    void onRolloutsStateChanged(@NonNull RolloutsState rolloutsState);
}
