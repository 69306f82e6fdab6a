package unnamed

/**
 * One SSG tip row of [VideoUnitViewHolder]: the tip's video (null when the tip has none), the text
 * read out in its place, and the three texts shown under it.
 */
data class TipsVideoUiData(
    val replaceText: String?,
    val videoData: VideoData?,
    val title: String?,
    val contentTitle: String?,
    val contentDesc: String?
)
