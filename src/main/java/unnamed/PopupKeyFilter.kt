package unnamed

import com.minolio.base.data.entity.MainPopupItem

/**
 * The "don't show again" keys of the promotion popups: a saved key string holds the unique keys
 * ([MainPopupItem.getUniqkey]) of the popups the user turned off, separated by ':'.
 */
object PopupKeyFilter {
    private const val SEPARATOR = ":"

    /** [items] without the popups turned off under the saved promotion popup key. */
    @JvmStatic
    fun checkPopupKey(items: ArrayList<MainPopupItem>?): ArrayList<MainPopupItem>? =
        checkPopupKey(items, SsgPrefs.getPromotionPopupKey())

    /**
     * [items] without the popups whose key is in [savedKey]; null for null items, the list itself
     * when nothing is saved.
     */
    @JvmStatic
    fun checkPopupKey(items: ArrayList<MainPopupItem>?, savedKey: String?): ArrayList<MainPopupItem>? {
        if (items == null) return null
        val keys = parseKeys(savedKey)
        if (keys.isEmpty()) return items
        return ArrayList(items.filter { it.uniqkey !in keys })
    }

    /** The key string to save once the popups of [items] are turned off too. */
    @JvmStatic
    fun getSavePopupKey(items: List<MainPopupItem>?, savedKey: String?): String {
        val keys = LinkedHashSet(parseKeys(savedKey))
        items?.forEach { item -> item.uniqkey?.takeIf { it.isNotEmpty() }?.let { keys.add(it) } }
        return keys.joinToString(SEPARATOR)
    }

    private fun parseKeys(savedKey: String?): List<String> =
        savedKey.orEmpty().split(SEPARATOR).filter { it.isNotEmpty() }
}
