package unnamed;

import java.io.IOException;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the mandatory URL parameters (viewSiteNo, pushid, ...) that {@link BaseApiRequest} hands
 * over before each send. A parameter the URL already carries is kept as it is.
 */
public class MandatoryParamInterceptor implements Interceptor {

    private Map<String, String> mandatoryUrlParams;

    public void setMandatoryUrlParams(Map<String, String> mandatoryUrlParams) {
        this.mandatoryUrlParams = mandatoryUrlParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Map<String, String> params = mandatoryUrlParams;
        if (params == null || params.isEmpty()) {
            return chain.proceed(request);
        }
        HttpUrl url = request.url();
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (entry.getValue() != null && url.queryParameter(entry.getKey()) == null) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return chain.proceed(request.newBuilder().url(builder.build()).build());
    }
}
