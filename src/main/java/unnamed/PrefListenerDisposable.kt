/*
 * When the Compose effect is disposed, unregisters the stored listener from AdminMenuPrefs.prefs,
 * so preference changes stop arriving.
 */
package unnamed

import android.content.SharedPreferences
import androidx.compose.runtime.DisposableEffectResult

class PrefListenerDisposable(private val listener: SharedPreferences.OnSharedPreferenceChangeListener) : DisposableEffectResult {
    override fun dispose() {
        AdminMenuPrefs.prefs.unregisterOnSharedPreferenceChangeListener(listener);
    }
}
