/*
 * Reads a setting string through a shared reader obtained once at class load; the two URIs are
 * only exposed here as constants.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

public final class ContentQueryHelper {

    public static final Uri primaryUri = GservicesUris.contentUri;
    public static final Uri secondaryUri = GservicesUris.fallbackUri;
    public static final SettingReader queryHelper = SettingReaderHolder.getDelegate();

    public static String queryValue(ContentResolver resolver, String key, String defaultValue) {
        return queryHelper.readSetting(resolver, key, defaultValue);
    }
}
