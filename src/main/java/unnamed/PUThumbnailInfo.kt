package unnamed

/**
 * Pairs a thumbnail URL with whether it points to a video.
 */
data class PUThumbnailInfo(
    val isVideo: Boolean,
    val url: String
)
