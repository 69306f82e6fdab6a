package unnamed

/**
 * One picture of a review's media pager: a review photo, or the thumbnail of its video.
 *
 * @property cornerRound - 모서리 둥근 모양 여부
 * @property isVideo     - 동영상 썸네일 여부 (재생 버튼 표시)
 * @property src         - 이미지 URL
 */
data class ReviewImage(
    val cornerRound: Boolean,
    val isVideo: Boolean,
    val src: String,
) {
    /** The URL the pager loads. */
    val imgUrl: String
        get() = src
}
