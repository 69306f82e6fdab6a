/*
 * Checked exception that takes a message, a possibly null cause, or both, and hands them unchanged
 * to Exception.
 */
package unnamed;

import androidx.annotation.Nullable;

public class LoadException extends Exception {
    public LoadException(String message) {
        super(message);
    }

    public LoadException(@Nullable Throwable cause) {
        super(cause);
    }

    public LoadException(String message, @Nullable Throwable cause) {
        super(message, cause);
    }
}
