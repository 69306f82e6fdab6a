/*
 * Keeps notice visibility per key in an in-memory set that lasts as long as this object.
 */
package unnamed

object NoticePrefs {

    data class NoticeInfo(
        val key: String?,
        var isVisible: Boolean
    )

    /**
     * Lookups scan by key, and setSavedNoticeVisible updates an existing key's entry in place, so
     * it adds at most one entry per key.
     */
    private val notices: HashSet<NoticeInfo> = HashSet()

    fun hasSavedNotice(key: String): Boolean {
        return notices.any { it.key == key }
    }

    fun isSavedNoticeVisible(key: String): Boolean {
        // An unknown key reads as not visible.
        return notices.firstOrNull { it.key == key }?.isVisible ?: false
    }

    /**
     * A null key is stored and matched like any other key.
     */
    fun setSavedNoticeVisible(key: String?, isVisible: Boolean) {
        val item = notices.firstOrNull { it.key == key }
        if (item != null) {
            item.isVisible = isVisible
        } else {
            notices.add(NoticeInfo(key, isVisible))
        }
    }
}
