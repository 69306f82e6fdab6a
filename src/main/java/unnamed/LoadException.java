package unnamed;

import androidx.annotation.Nullable;

/**
 * Checked exception. The cause may be null.
 */
public class LoadException extends Exception {
    public LoadException(String str) {
        super(str);
    }

    public LoadException(@Nullable Throwable th) {
        super(th);
    }

    public LoadException(String str, @Nullable Throwable th) {
        super(str, th);
    }
}
