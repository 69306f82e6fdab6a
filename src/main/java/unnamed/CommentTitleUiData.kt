/*
 * Wraps a mutable comment count; commentCountText is recomputed on every read, so it follows later
 * count changes.
 */
package unnamed

data class CommentTitleUiData(var commentCount: Int) {

    val commentCountText: String
        get() = getCountString(commentCount, "")

}
