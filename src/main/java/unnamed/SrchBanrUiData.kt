/*
 * Pairs a banner entity with its video data and adds mutable display flags: margin, video ratio
 * and advert marking.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList

data class SrchBanrUiData(
    val mediaData: VideoData,
    val origin: ClientModuleBannerList
) {
    /**
     * Computed once at construction from mediaData.
     */
    val hasVideo: Boolean = !mediaData.videoUrl.isNullOrEmpty()
    var hasHorizontalMargin = true
    var videoRatio = 1.7777778f
    var isAdvertise = false
    /**
     * Uses lnkdUrl, but falls back to linkUrl when lnkdUrl is null, empty or whitespace only.
     */
    fun getLinkUrl() = if (origin.lnkdUrl.isNullOrBlank()) origin.linkUrl else origin.lnkdUrl

    override fun toString(): String {
        return "SrchBanrUiData(mediaData=$mediaData, origin=$origin)"
    }
}
