/*
 * Caches the key/value rows read from one content-provider URI and serves lookups from that cache.
 * getInstance keeps one loader per URI in a static registry, and each loader registers a
 * ContentObserver as it is built. getValues loads the map lazily on first use, and notifyChanged
 * drops it so the next read queries again, then runs the onChange callback and the listeners.
 * clearInstances unregisters every observer and empties the registry.
 */
package unnamed;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.StrictMode;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ConfigurationContentLoader
    implements ValueLookup
{
    /**
     * Column order matters: queryValues reads index 0 as the key and index 1 as the value.
     */
    public static final String projection[] = {
        "key", "value"
    };
    public final ContentObserver observer;
    public final ContentResolver resolver;
    public final Runnable onChange;
    public final Object cacheLock;
    /**
     * Null means not yet loaded, invalidated, or last query failed; volatile so the unlocked first
     * read in getValues sees writes made under cacheLock.
     */
    public volatile Map<String, String> cachedValues;
    @GuardedBy("this")
    public final List<ConfigurationListener> listeners;
    public final Uri uri;
    @GuardedBy("ConfigurationContentLoader.class")
    public static final Map<Uri, ConfigurationContentLoader> instances = new ArrayMap<>();

    public ConfigurationContentLoader(ContentResolver contentresolver, Uri uri1, Runnable runnable)
    {
        observer = new ConfigurationObserver(this, null);
        cacheLock = new Object();
        listeners = new ArrayList<>();
        Preconditions7.checkNotNull(contentresolver);
        Preconditions7.checkNotNull(uri1);
        resolver = contentresolver;
        uri = uri1;
        onChange = runnable;
        // A SecurityException thrown here escapes to getInstance, which then caches nothing.
        contentresolver.registerContentObserver(uri1, false, observer);
    }

    public static synchronized void clearInstances()
    {
        // Each observer is unregistered before the map is cleared, so dropped loaders stop
        // receiving provider notifications.
        for (ConfigurationContentLoader loader : instances.values())
        {
            loader.resolver.unregisterContentObserver(loader.observer);
        }
        instances.clear();
    }

    public static ConfigurationContentLoader getInstance(ContentResolver contentresolver, Uri uri1, Runnable runnable)
    {
        ConfigurationContentLoader loader;
        synchronized (ConfigurationContentLoader.class)
        {
            Map<Uri, ConfigurationContentLoader> map = instances;
            // When a loader already exists for this URI, the resolver and runnable passed in this
            // call are ignored.
            loader = map.get(uri1);
            if (loader == null)
            {
                try
                {
                    loader = new ConfigurationContentLoader(contentresolver, uri1, runnable);
                    map.put(uri1, loader);
                }
                catch (SecurityException securityexception)
                {
                    // A loader that cannot observe the provider is not cached
                }
            }
        }
        // Null when construction threw SecurityException; since nothing was cached, a later call
        // tries again.
        return loader;
    }

    @Nullable
    public final Map<String, String> queryValues()
    {
        // Disk reads are permitted for the provider query on the calling thread; the finally block
        // restores the previous policy even when the query throws.
        StrictMode.ThreadPolicy threadpolicy = StrictMode.allowThreadDiskReads();
        try
        {
            return SafeSupplier.get(() -> {
                Cursor cursor = resolver.query(uri, projection, null, null, null);
                if (cursor == null)
                {
                    // A null cursor yields an empty, non-null map, which getValues caches, so no
                    // requery happens until notifyChanged.
                    return Collections.<String, String>emptyMap();
                }
                Map<String, String> map;
                try
                {
                    int count = cursor.getCount();
                    if (count == 0)
                    {
                        return Collections.<String, String>emptyMap();
                    }
                    // Small result sets use the more compact ArrayMap
                    if (count <= 256)
                    {
                        map = new ArrayMap<>(count);
                    } else
                    {
                        // Capacity count with load factor 1.0 lets all rows fit without rehashing;
                        // e.g. 300 rows get a 512-slot table.
                        map = new HashMap<>(count, 1.0F);
                    }
                    while (cursor.moveToNext())
                    {
                        // With duplicate keys, the later row overwrites the earlier one.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                }
                finally
                {
                    cursor.close();
                }
                return map;
            });
        }
        catch (SecurityException | SQLiteException | IllegalStateException exception)
        {
            // Returning null keeps cachedValues null, so a failed query is retried on the next
            // getValues call instead of being cached.
            return null;
        }
        finally
        {
            StrictMode.setThreadPolicy(threadpolicy);
        }
    }

    public final void notifyChanged()
    {
        // Clearing under cacheLock waits for any in-flight load in getValues, so a result from
        // before the change cannot be stored after the invalidation.
        synchronized (cacheLock)
        {
            cachedValues = null;
            onChange.run();
        }
        synchronized (this)
        {
            for (ConfigurationListener listener : listeners)
            {
                listener.onConfigurationChanged();
            }
        }
    }

    @Override
    public final Object lookup(String s)
    {
        // Returns null for a key the provider did not supply.
        return (String)getValues().get(s);
    }

    public final Map<String, String> getValues()
    {
        Map<String, String> map = cachedValues;
        if (map == null)
        {
            // Double-checked locking: the recheck under the lock ensures only one thread runs
            // queryValues when several miss at once.
            synchronized (cacheLock)
            {
                map = cachedValues;
                if (map == null)
                {
                    map = queryValues();
                    cachedValues = map;
                }
            }
        }
        if (map != null)
        {
            return map;
        } else
        {
            return Collections.emptyMap();
        }
    }

}
