/*
 * Contract for a field transform: compute an optional base value, then apply it locally with a
 * timestamp or remotely with a transform result.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.firebase.Timestamp;

public interface FieldTransform {
    @Nullable
    FieldValue computeBaseValue(@Nullable FieldValue fieldValue);

    FieldValue applyToLocalView(@Nullable FieldValue fieldValue, Timestamp timestamp);

    FieldValue applyToRemoteDocument(@Nullable FieldValue fieldValue, FieldValue transformResult);
}
