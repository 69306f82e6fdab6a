/*
 * Api options type implementing HasOptions with no fields; equals and hashCode each throw a
 * NullPointerException whenever they are called.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

public final class NoOptions implements Api.ApiOptions.HasOptions {
    @Override
    public final boolean equals(@Nullable Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
