package unnamed

import android.content.Context
import com.environs.SsgApplication

/**
 * The product list layout the user picked: 0 list, 1 thumbnail (two columns), 2 big image.
 * A pick made in the app wins over the default the server sends ("lst", "thmb", "big"); the
 * search result screen keeps its pick per mall (site number) across launches.
 */
object SearchViewTypeUtil {
    private const val VIEW_TYPE_LIST = 0
    private const val VIEW_TYPE_THUMBNAIL = 1
    private const val VIEW_TYPE_BIG = 2
    private const val VIEW_TYPE_COUNT = 3

    private const val PREF_NAME = "search_view_type"
    private const val PREF_KEY_PREFIX = "view_type_"

    private var current: Int? = null

    /** The picked layout, thumbnail before any pick. */
    @JvmStatic
    fun getCurrent(): Int = current ?: VIEW_TYPE_THUMBNAIL

    /** The picked layout, else the one the server code names (thumbnail for an unknown code). */
    @JvmStatic
    fun getCurrent(type: String?): Int = getCurrent(VIEW_TYPE_THUMBNAIL, type)

    /** As getCurrent(type), with defaultViewType for a missing or unknown code. */
    @JvmStatic
    fun getCurrent(defaultViewType: Int, type: String?): Int = current ?: when (type) {
        "lst" -> VIEW_TYPE_LIST
        "thmb" -> VIEW_TYPE_THUMBNAIL
        "big" -> VIEW_TYPE_BIG
        else -> defaultViewType
    }

    @JvmStatic
    fun setCurrent(viewType: Int) {
        current = viewType
    }

    /** The toggle button's next layout after viewType (list, thumbnail, big, list...), kept as the pick. */
    @JvmStatic
    fun getNext(context: Context?, viewType: Int): Int {
        val next = (viewType + 1) % VIEW_TYPE_COUNT
        setCurrent(next)
        return next
    }

    /** The layout kept for the mall, else the current pick. */
    @JvmStatic
    fun getSearchViewType(siteNo: String?): Int {
        val prefs = SsgApplication.getContext()?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        return prefs?.getInt(PREF_KEY_PREFIX + siteNo.orEmpty(), -1)?.takeIf { it >= 0 } ?: getCurrent()
    }

    @JvmStatic
    fun setSearchViewType(context: Context?, siteNo: String?, viewType: Int) {
        setCurrent(viewType)
        context?.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)?.edit()
            ?.putInt(PREF_KEY_PREFIX + siteNo.orEmpty(), viewType)?.apply()
    }
}
