package unnamed

import android.os.Bundle
import com.melvetix.data.DisplayMall

/**
 * The display mall and landing url stored in fragment arguments; see the [Bundle] extensions in
 * BundleUtilsKt, which do the work.
 */
object BundleDisplayMall {

    /** The mall stored under [key], or an empty mall when none is. */
    @JvmStatic
    @JvmOverloads
    fun getDisplayMall(bundle: Bundle, key: String = "displayMall"): DisplayMall = bundle.getDisplayMall(key)

    /** Stores [displayMall] as JSON under [key]. */
    @JvmStatic
    fun putDisplayMall(bundle: Bundle, key: String, displayMall: DisplayMall?) {
        bundle.putDisplayMall(key, displayMall)
    }

    /** Stores [displayMall] as JSON under "displayMall". */
    @JvmStatic
    fun putDisplayMall(bundle: Bundle, displayMall: DisplayMall?) {
        bundle.putDisplayMall(displayMall = displayMall)
    }

    @JvmStatic
    fun getLandingUrl(bundle: Bundle): String? = bundle.getLandingUrl()
}
