package unnamed

import android.text.Spanned

data class PURepMedia(val avvData: VideoData) {
    var isAdItem: Boolean = false
    var isShowAdBadge: Boolean = false
    var adInfoTxt: String? = null

    var isSoldOut: Boolean = false
    var soldOutTxt: Spanned? = null

    var isInStockBtnDisplayable: Boolean = false
    var isRplcBtnDisplayable: Boolean = false

    var isVideoPossible: Boolean = false

    var isFestaPossible: Boolean = false
    var festaBadgeUrl: String? = null

    var isSelverelPossible: Boolean = false

    var inStockAlarmUrl: String? = null
    var rplcProductUrl: String? = null
    var viewRplcTxt: String? = null

    var adultDrawableType: AdultImageUtil.AdultDrawableType? = null

    /**
     * Defaults to a square ratio.
     */
    var ratio: MediaRatio = MediaRatio.SQUARE

    /**
     * The cart button is shown by default, while the other flags start false.
     */
    var isCartBtnDisplayable = true
}
