package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import java.io.IOException;
import java.lang.ref.WeakReference;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Without a network connection a GET is answered from the cache only (504 when nothing is
 * stored) instead of failing on the connect.
 */
public class CacheInterceptor implements Interceptor {

    public final WeakReference<Context> contextRef;

    public CacheInterceptor(WeakReference<Context> contextRef) {
        this.contextRef = contextRef;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("GET".equals(request.method()) && !isNetworkAvailable()) {
            request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
        }
        return chain.proceed(request);
    }

    /**
     * True when connected, and also when the state cannot be read (no context), so requests then
     * go out as usual.
     */
    public final boolean isNetworkAvailable() {
        Context context = contextRef != null ? contextRef.get() : null;
        if (context == null) {
            return true;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
