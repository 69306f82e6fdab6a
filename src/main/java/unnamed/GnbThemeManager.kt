package unnamed

import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.minolio.base.data.entity.themeset.ThemeGNBSetData
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import java.io.File

/**
 * GNB themes by key (a site number, or "adMall" for the ad mall tab), read from the cached theme
 * file. Without that file, or without an entry for the key, the answer is null and the GNB views
 * keep their default look.
 */
object GnbThemeManager {
    private var themes: ThemeGNBSetData? = null

    fun getGnbTheme(key: String?): ThemeGnbSet? {
        if (key.isNullOrEmpty()) return null
        return loadThemes()?.get(key)
    }

    /** Paints [view] with the theme's [color] ("#RRGGBB"); an unreadable color gives white. */
    fun setViewBackground(view: View, color: String) {
        view.setBackgroundColor(color.toColorIntSafe(Color.WHITE))
    }

    private fun loadThemes(): ThemeGNBSetData? {
        themes?.let { return it }
        val file = File(ThemeFileManager.themeGnbFilePath)
        if (!file.exists()) return null
        // A broken file counts as no theme; it is read again on the next call.
        return runCatching { Gson().fromJson(file.readText(), ThemeGNBSetData::class.java) }
            .getOrNull()
            ?.also { themes = it }
    }
}
