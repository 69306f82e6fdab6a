package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.api.Api;

/**
 * Immutable options holding one optional api string. Equality and hashing depend on that string
 * alone.
 */
public class ApiOptions implements Api.ApiOptions.Optional {

    /**
     * May be null; when null it is omitted from toBundle().
     */
    @Nullable
    public final String api;

    /**
     * A builder for creating a new instance of {@link ApiOptions}.
     */
    public static class Builder {

        @Nullable
        public String api;

        /**
         * Private so instances are made only through builder().
         */
        private Builder() {
        }

        /**
         * Sets the API string to be included in the ApiOptions.
         *
         * @param api A string representing the API.
         * @return This Builder instance for method chaining.
         */
        @NonNull
        public Builder setApi(@Nullable String api) {
            // Null is accepted and clears any earlier value.
            this.api = api;
            return this;
        }

        /**
         * Builds a new instance of {@link ApiOptions} with the specified API string.
         *
         * @return A new ApiOptions object.
         */
        @NonNull
        public ApiOptions build() {
            return new ApiOptions(this.api);
        }
    }

    /**
     * Creates an instance of {@link ApiOptions}.
     *
     * @param api A string representing the API, may be null.
     */
    private ApiOptions(@Nullable String api) {
        this.api = api;
    }

    /**
     * A default instance of {@link ApiOptions} with no api specified.
     */
    @NonNull
    public static final ApiOptions DEFAULT_OPTIONS = ApiOptions.builder().build();

    /**
     * Creates and returns a new instance of {@link Builder} to construct an {@link ApiOptions} instance.
     *
     * @return A new Builder instance.
     */
    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns a Bundle representation of this ApiOptions instance, containing the API string if available.
     *
     * @return A Bundle containing the api property.
     */
    @NonNull
    public final Bundle toBundle() {
        Bundle bundle = new Bundle();
        // A null api leaves the key out instead of storing null, so an empty Bundle means no api
        // was set.
        if (api != null) {
            bundle.putString("api", api);
        }
        return bundle;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        // Same reference is equal without comparing fields.
        if (object == this) {
            return true;
        }
        if (!(object instanceof ApiOptions)) {
            return false;
        }
        ApiOptions apiOptions = (ApiOptions) object;
        return ObjectHelper.equal(this.api, apiOptions.api);
    }

    @Override
    public final int hashCode() {
        // Hashes only api, consistent with equals.
        return ObjectHelper.hashCode(this.api);
    }
}
