/*
 * Builds an error message lazily from the stored Throwable; if that throwable has a null message,
 * the text ends in "null".
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

public final class FileWriteErrorMessage extends Lambda implements Producer {
    public final Throwable $e;

    public FileWriteErrorMessage(Throwable error) {
        super(0);
        this.$e = error;
    }

    @Override
    public final Object invoke() {
        return "Error writing to file: " + this.$e.getMessage();
    }
}
