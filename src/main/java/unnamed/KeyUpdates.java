/*
 * Abstract carrier of the set of changed keys; create wraps the given set in an UpdatedKeysSet.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.Set;

public abstract class KeyUpdates {
    @NonNull
    public static KeyUpdates create(@NonNull  Set<String> updatedKeys) {
        return new UpdatedKeysSet(updatedKeys);
    }

    /**
     * 기능 : 변경된 Key 값 목록
     *
     * @return Set<String>
     */
    @NonNull
    public abstract Set<String> getUpdatedKeys();
}
