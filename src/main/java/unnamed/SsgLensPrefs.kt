package unnamed

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.environs.SsgApplication

/**
 * SSG Lens settings, kept in a preferences file of their own (outside [PrefsManager]'s cache, so
 * [PrefsManager.clearAll] clears them through [clearAll]).
 */
object SsgLensPrefs {
    private const val PREF_NAME = "pref_ssg_lens"
    private const val KEY_SHOW_ICON_HIGHLIGHT = "show_ssg_lens_icon_highlight"

    private val prefs: SharedPreferences
        get() = SsgApplication.getContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    /** True until the search bar has played the lens icon's highlight animation once. */
    var isShowSsgLensIconHighLight: Boolean
        get() = prefs.getBoolean(KEY_SHOW_ICON_HIGHLIGHT, true)
        set(value) = prefs.edit { putBoolean(KEY_SHOW_ICON_HIGHLIGHT, value) }

    fun clearAll() = prefs.edit { clear() }
}
