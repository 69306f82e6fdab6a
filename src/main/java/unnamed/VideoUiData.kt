package unnamed

/**
 * 동영상 영역 데이터. rplcTextNm is the video's replacement text (its content description),
 * title and cntt are shown under the video.
 */
data class VideoUiData(
    val videoData: VideoData,
    val rplcTextNm: String?,
    val title: String?,
    val cntt: String?,
    val aspectRatio: Float
)
