/*
 * Builds comment title UI data, with a null or non-numeric count read as zero.
 */
package unnamed

fun getCommentTitleUiData(count: String?): CommentTitleUiData {
    return CommentTitleUiData(
        count?.toIntOrNull() ?: 0
    )
}
