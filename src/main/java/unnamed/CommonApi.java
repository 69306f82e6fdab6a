/*
 * Static wiring for a Google Play services Api: the client builder and key are passed into an Api
 * named Common.API with no options, beside one shared CommonHelper.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Api;

public final class CommonApi {

    @NonNull
    public static final Api.ClientKey<CommonClient> CLIENT_KEY = new Api.ClientKey();
    public static final Api.AbstractClientBuilder CLIENT_BUILDER = new CommonClientBuilder();
    @NonNull
    public static final Api<Api.ApiOptions.NoOptions> API = new Api<>("Common.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final CommonHelper COMMON_HELPER = new CommonHelper();
}
