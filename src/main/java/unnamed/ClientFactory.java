/*
 * Builds ApiClient instances: the one-argument overload falls back to ApiOptions.DEFAULT_OPTIONS,
 * and every call constructs a new ApiHolder.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public class ClientFactory {

    @NonNull
    public static ApiClient getClient(@NonNull Context context) {
        return getClient(context, ApiOptions.DEFAULT_OPTIONS);
    }

    @NonNull
    public static ApiClient getClient(@NonNull Context context, @NonNull ApiOptions options) {
        return new ApiHolder(context, options);
    }
}
