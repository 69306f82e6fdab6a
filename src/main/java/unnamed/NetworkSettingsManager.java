package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;

import java.io.File;

import com.environs.SsgApplication;

/**
 * The user's video settings: on which networks videos play by themselves (the default network
 * state: 2 mobile and Wi-Fi, 1 Wi-Fi only, 0 never) and whether they play muted. Both are kept in
 * the app's preferences.
 */
public class NetworkSettingsManager {
    public static final int STATE_NONE = 0;
    public static final int STATE_WIFI = 1;
    public static final int STATE_MOBILE_AND_WIFI = 2;

    private static final String PREFS_NAME = "network_settings";
    private static final String KEY_DEFAULT_NETWORK_STATE = "default_network_state";
    private static final String KEY_MUTE = "mute";

    private static final String MEDIA_CACHE_DIR = "media";
    private static final long MEDIA_CACHE_SIZE = 100L * 1024 * 1024;

    private static volatile NetworkSettingsManager instance;

    private SimpleCache mediaCache;

    /** Network type (NetworkUtils2.WIFI, "LTE", OFFLINE...) seen at the last connectivity change. */
    private volatile String currentNetworkType = NetworkUtils2.UNKNOWN;

    public static NetworkSettingsManager getInstance() {
        if (instance == null) {
            synchronized (NetworkSettingsManager.class) {
                if (instance == null) {
                    instance = new NetworkSettingsManager();
                }
            }
        }
        return instance;
    }

    /** The one video cache of the app (a cache directory may be opened by one SimpleCache only). */
    public synchronized SimpleCache getMediaCache() {
        if (mediaCache == null) {
            Context context = SsgApplication.getContext();
            mediaCache = new SimpleCache(
                    new File(context.getCacheDir(), MEDIA_CACHE_DIR),
                    new LeastRecentlyUsedCacheEvictor(MEDIA_CACHE_SIZE),
                    new StandaloneDatabaseProvider(context));
        }
        return mediaCache;
    }

    private SharedPreferences prefs() {
        return SsgApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Records the network type the device is on now; called on each connectivity change. */
    public void setCurrentNetworkState(Context context) {
        currentNetworkType = NetworkUtils2.getNetworkType(context);
    }

    /** Wi-Fi only until the user picks another setting. */
    public int getDefaultNetworkState() {
        return prefs().getInt(KEY_DEFAULT_NETWORK_STATE, STATE_WIFI);
    }

    public void setDefaultNetworkState(int state) {
        prefs().edit().putInt(KEY_DEFAULT_NETWORK_STATE, state).apply();
    }

    /** Whether the current network lets videos play by themselves under the user's setting. */
    public boolean isAvailiableForNetworkSetting() {
        Context context = SsgApplication.getContext();
        switch (getDefaultNetworkState()) {
            case STATE_MOBILE_AND_WIFI:
                return NetworkUtils2.isNetworkConnected(context);
            case STATE_WIFI:
                return NetworkUtils2.WIFI.equals(NetworkUtils2.getNetworkType(context));
            default:
                return false;
        }
    }

    /** Videos start muted until the user turns the sound on. */
    public boolean isMute() {
        return prefs().getBoolean(KEY_MUTE, true);
    }

    /** Flips the sound of all videos between muted and on. */
    public void onChangeAudioState() {
        prefs().edit().putBoolean(KEY_MUTE, !isMute()).apply();
    }
}
