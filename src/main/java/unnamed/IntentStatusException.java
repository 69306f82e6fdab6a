/*
 * Exception pairing a numeric status code with the message and Intent passed to
 * RecoverableException; getConnectionStatusCode returns that code unchanged.
 */
package unnamed;

import android.content.Intent;

import androidx.annotation.NonNull;

public class IntentStatusException extends RecoverableException {
    public final int statusCode;

    public IntentStatusException(int statusCode, @NonNull String statusMessage, @NonNull Intent pendingIntent) {
        super(statusMessage, pendingIntent);
        this.statusCode = statusCode;
    }

    public int getConnectionStatusCode() {
        return this.statusCode;
    }
}
