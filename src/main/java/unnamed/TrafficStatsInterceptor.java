/*
 * Sets a fixed TrafficStats tag on the calling thread before proceeding, so sockets opened for the
 * request are counted under it, then returns the response unchanged.
 */
package unnamed;

import android.net.TrafficStats;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TrafficStatsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        TrafficStats.setThreadStatsTag(10000);
        Request request = chain.request();
        Response response = chain.proceed(request);
        return response;
    }
}
