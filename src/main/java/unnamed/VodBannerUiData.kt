/*
 * Holds a VOD banner's titles, link and video; videoRatio and isShowAdIcon can change after
 * creation.
 */
package unnamed

data class VodBannerUiData(
    val mainTitle: String,
    val subTitle: String,
    val linkUrl: String?,
    val videoData: VideoData,
    var videoRatio: Float
) {
    var isShowAdIcon : Boolean = false

    /**
     * Prints the constructor fields but not isShowAdIcon.
     */
    override fun toString(): String {
        return "VodBanrUiData(mainTitle=$mainTitle, subTitle=$subTitle, linkUrl=$linkUrl, videoData=$videoData, videoRatio=$videoRatio)"
    }
}
