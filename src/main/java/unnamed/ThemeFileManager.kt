package unnamed

import com.environs.SsgApplication
import java.io.File

/**
 * Where the downloaded theme sets are cached: JSON files in the app's files directory. MainActivity
 * deletes both after an app update, so a new build starts without an old theme.
 */
object ThemeFileManager {
    val themeProductFilePath: String
        get() = themeFile("theme_product.json")

    val themeGnbFilePath: String
        get() = themeFile("theme_gnb.json")

    private fun themeFile(name: String): String =
        File(SsgApplication.getContext().filesDir, name).absolutePath
}
