/*
 * Looks up a string setting by key through a ContentResolver; the result may be null.
 */
package unnamed;

import android.content.ContentResolver;

import androidx.annotation.Nullable;

public interface SettingReader {
   @Nullable
   String readSetting(@Nullable ContentResolver resolver,
         String key,
         @Nullable String defaultValue);
}
