/*
 * Mutable UI state for a product's main media. It wraps VideoData with display flags and texts for
 * ads, sold out, restock alarms, replacement products, festa badges, adult covers and aspect
 * ratio. Every flag starts false except the cart button, and the ratio starts square.
 */
package unnamed

import android.text.Spanned
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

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

    var adultDrawableType: OnlyAdultDrawable.DrawableType? = null

    var ratio: MediaRatio = MediaRatio.SQUARE

    var isCartBtnDisplayable = true

    /**
     * 동영상 노출 불가 처리: the item's image is shown in place of its video.
     */
    fun setVideoImpossible(itemUnit: ItemUnit) {
        // This changes avvData in place, so anything holding the same VideoData also sees the
        // empty video URL and the item image thumbnail.
        isVideoPossible = false
        avvData.videoUrl = ""
        avvData.thumbnailUrl = itemUnit.itemImgUrl
    }
}
