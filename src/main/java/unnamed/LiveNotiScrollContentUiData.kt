package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * One live broadcast notice of the live notice scroll: banner and representative item images and
 * texts, the links for the player, the detail page and the notice sign-up, and whether the
 * broadcast is on the air. While live with a logo image (playAnim) the logo and notice text take
 * turns; the holder keeps their current alphas here so a rebound view resumes where it stopped.
 */
data class LiveNotiScrollContentUiData(
    val itemId: String,
    val bannerImageData: ImageUiData,
    val detailLinkUrl: String,
    val playerLinkUrl: String,
    val itemImageData: ImageUiData,
    val categoryLabel: String,
    val noticeDate: String,
    val noticeUrl: String,
    val mainTitle: String,
    val repItemName: String,
    val repItemStrikePrice: String,
    val repItemDispPrice: String,
    val isLiveYn: Boolean,
    val liveLogoImageData: ImageUiData?,
    val isScroll: Boolean,
    val playAnim: Boolean,
    val deliveryPrice: String
) {
    var logData: ReactingLogData? = null
    var logoAnimAlpha: Float = 1f
    var textAnimAlpha: Float = 0f
}
