package unnamed;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;

import okhttp3.Cache;

/**
 * The one HTTP response cache of the app, kept in the cache folder. OkHttp allows only one Cache
 * per folder, so every client built with caching shares this instance.
 */
public class CacheProvider {

    public static final String CACHE_DIR_NAME = "ssg_net_cache";
    public static final long CACHE_SIZE = 10L * 1024L * 1024L;

    private static Cache cache;

    /**
     * @return the shared cache, or null when the context is gone and the cache was not made yet
     */
    public static synchronized Cache getCache(WeakReference<Context> contextRef) {
        if (cache == null) {
            Context context = contextRef != null ? contextRef.get() : null;
            if (context == null) {
                return null;
            }
            cache = new Cache(new File(context.getCacheDir(), CACHE_DIR_NAME), CACHE_SIZE);
        }
        return cache;
    }
}
