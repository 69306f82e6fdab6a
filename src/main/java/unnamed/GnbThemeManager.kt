package unnamed

import android.graphics.Color
import android.view.View
import com.environs.SsgApplication
import com.google.gson.Gson
import com.minolio.base.data.entity.themeset.ThemeGNBSetData
import com.minolio.base.data.entity.themeset.ThemeGnbSet
import java.io.File

/**
 * GNB themes by key (a site number, or "adMall" for the ad mall tab), read from the cached theme
 * file, or, while none has been downloaded, from the set the app ships with (assets/theme_gnb.json).
 * Without an entry for the key, the answer is null.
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
        // A broken file counts as no theme; it is read again on the next call.
        return runCatching {
            val json = if (file.exists()) file.readText()
            else SsgApplication.getContext().assets.open("theme_gnb.json").bufferedReader().use { it.readText() }
            Gson().fromJson(json, ThemeGNBSetData::class.java)
        }
            .getOrNull()
            ?.also { themes = it }
    }
}
