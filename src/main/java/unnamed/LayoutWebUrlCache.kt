/*
 * Holds process-wide layout entries and finds the one whose url, read as a regular expression,
 * matches an address. setLayoutWebUrlData replaces both the raw list and the pattern-keyed map.
 * getLayout scans the map for a match, and getLayoutWebUrlList returns a non-null copy of the
 * list.
 */
package unnamed

import com.web.data.entity.LayoutWebUrlDiData
import com.web.data.entity.LayoutWebUrlItemDiData

object LayoutWebUrlCache {

    /**
     * Insertion order decides which pattern wins when several match one url.
     */
    private val layoutByUrl = LinkedHashMap<String, LayoutWebUrlDiData>()

    private val layoutWebUrls = ArrayList<LayoutWebUrlDiData>()

    @JvmStatic
    fun getCombinedList(item: LayoutWebUrlItemDiData?): ArrayList<String> {
        val result = arrayListOf<String>()
        // Left items come before right items and nulls are dropped; a null item yields an empty
        // list.
        item?.leftItems?.filterNotNullTo(result)
        item?.rightItems?.filterNotNullTo(result)
        return result
    }

    @JvmStatic
    fun getLayout(url: String?): LayoutWebUrlDiData? {
        if (url.isNullOrEmpty()) {
            return null
        }

        synchronized(layoutByUrl) {
            // keys are regular expressions matched against the url
            ArrayList(layoutByUrl.keys).forEach { key ->
                if (Regex(key).containsMatchIn(url)) {
                    return layoutByUrl[key]
                }
            }
        }
        return null
    }

    @JvmStatic
    fun setLayoutWebUrlData(list: ArrayList<LayoutWebUrlDiData>?) {
        // A null or empty list leaves the previous data in place.
        if (list.isNullOrEmpty()) return

        synchronized(layoutWebUrls) {
            layoutWebUrls.clear()
            layoutWebUrls.addAll(list)
        }
        synchronized(layoutByUrl) {
            layoutByUrl.clear()
            list.forEach {
                if (it?.url != null && !it.url.isEmpty()) {
                    layoutByUrl[it.url] = it
                }
            }
        }
    }

    fun getLayoutWebUrlList(): List<LayoutWebUrlDiData> = synchronized(layoutWebUrls) {
        layoutWebUrls.filterNotNull()
    }
}
