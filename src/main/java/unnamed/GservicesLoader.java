/*
 * A singleton ValueLookup that reads string values by key through a content-resolver query. If the
 * READ_GSERVICES permission is granted when getInstance first runs, the instance keeps the context
 * and registers a GservicesObserver on GservicesUris.CONTENT_URI and its descendants. Otherwise it
 * has no context, and its lookups return null. reset unregisters that observer and clears the
 * singleton, so the next getInstance checks the permission again.
 */
package unnamed;

import android.content.Context;
import android.database.ContentObserver;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.core.content.PermissionChecker;

/**
 * 从 Gservices 中读取值
 */
public final class GservicesLoader implements ValueLookup {
    @GuardedBy("GservicesLoader.class")
    public static GservicesLoader instance = null;
    public final Context context;
    public final ContentObserver observer;

    public static GservicesLoader getInstance(Context context) {
        // The permission is checked only when the instance is created; a later grant has no effect
        // until reset is called.
        synchronized (GservicesLoader.class) {
            if (instance == null) {
                instance = PermissionChecker.checkSelfPermission(context,
                        "com.google.android.providers.gsf.permission.READ_GSERVICES")
                        == PermissionChecker.PERMISSION_GRANTED ? new GservicesLoader(context) : new GservicesLoader();
            }

            return instance;
        }
    }

    public static synchronized void reset() {
        // Only an instance built with a context has an observer to unregister.
        if ((instance != null) && (instance.context != null) && (instance.observer != null)) {
            instance.context.getContentResolver().unregisterContentObserver(instance.observer);
        }

        instance = null;
    }

    public GservicesLoader() {
        this.context = null;
        this.observer = null;
    }

    public GservicesLoader(Context context) {
        this.context = context;
        this.observer = new GservicesObserver(this, null);
        context.getContentResolver().registerContentObserver(GservicesUris.CONTENT_URI, true, observer);
    }

    @Override
    public final Object lookup(String key) {
        return getStringValue(key);
    }

    @Nullable
    public final String getStringValue(String name) {
        // Returns null when there is no context or when DirectBootUtils reports storage as locked,
        // so callers must handle null.
        if ((this.context == null) || (DirectBootUtils.isStorageLocked(this.context))) {
            return null;
        }

        try {
            return SafeSupplier.run(() -> ContentQueryHelper.queryValue(context.getContentResolver(), name, null));
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            new StringBuilder("Unable to read GServices for: ").append(name);

            return null;
        }
    }
}
