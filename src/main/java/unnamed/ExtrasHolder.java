/*
 * Holds the CreationExtras and the SavedStateHandle used for creation, and records whether it
 * started without extras. Once a SavedStateHandle is set, setExtras stops replacing the extras.
 */
package unnamed;

import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

public final class ExtrasHolder {
    @Nullable
    public CreationExtras extras;

    /**
     * Fixed at construction; later calls to clear or setExtras never change it.
     */
    public final boolean initiallyNull;

    @Nullable
    public SavedStateHandle savedStateHandle;

    public ExtrasHolder(@Nullable CreationExtras defaultExtras) {
        this.extras = defaultExtras;
        this.initiallyNull = defaultExtras == null;
    }

    /**
     * Leaves savedStateHandle in place, so isInvalid stays false after clear when a handle is set.
     */
    public void clear() {
        this.extras = null;
    }

    /**
     * True only when both the extras and the handle are null.
     */
    public boolean isInvalid() {
        return this.extras == null && this.savedStateHandle == null;
    }

    public void setExtras(CreationExtras extras) {
        if (this.savedStateHandle != null) {
            return; // extras are no longer replaced once a SavedStateHandle is present
        }
        this.extras = extras;
    }
}
