package unnamed

/** Ids of the live broadcasts the logged-in member asked to be notified of. */
object LivePushStore {

    private val pushedIds = HashSet<String>()

    fun addLivePushList(pushList: List<String>) {
        pushedIds.addAll(pushList)
    }

    fun contains(id: String?): Boolean = id != null && pushedIds.contains(id)
}
