/*
 * Wraps the media view found under the root view, initialising it once at construction. It
 * forwards data, ratio and video access to that view. Cart and review calls act only when the view
 * is the matching subtype and do nothing otherwise.
 */
package unnamed

import android.view.View
import com.talmetec.reacting.dao.ReactingLogData
import com.api.abcmm.result.PayResult
import com.minolio.feature.product.unit.view.media.ProdUnitEmMediaView
import com.minolio.feature.product.unit.view.media.ProdUnitReviewMediaView
import com.video.view.AutoVideoView

class ProdMediaViewWrapper(
    rootView: View,
    bridgeCallback: ScreenContext,
    videoEventListener: VideoEventListener?
) {

    private val mediaView: VideoUnitView
    init {
        // The view with ID pvRepMedia must exist in rootView and be a VideoUnitView.
        mediaView = rootView.findViewById(ViewIds.pvRepMedia)
        mediaView.initView(
            rootView,
            bridgeCallback,
            videoEventListener
        )
    }

    val autoVideoView: AutoVideoView
        get() = mediaView.getAutoVideoView()

    /**
     * The callback is dropped when the view is not a ProdUnitEmMediaView.
     */
    fun setCartUiCallback(cartUiCallback: ResultCallback5<PayResult>) {
        (mediaView as? ProdUnitEmMediaView)?.cartUiCallback = cartUiCallback
    }

    fun setData(
        data: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize? = null,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption? = null
    ) {
        mediaView.setData(data, logData, pmItemSize, pmTopRightItemVisibleOption)
    }

    fun setDataAndRatio(
        data: ProductUnit,
        logData: ReactingLogData?,
        pmItemSize: PmItemSize? = null,
        pmTopRightItemVisibleOption: PmTopRightItemVisibleOption? = null
    ) {
        // The ratio comes from the item's own repMediaData and is applied before setData.
        setRatio(data.repMediaData.ratio)
        setData(data, logData, pmItemSize, pmTopRightItemVisibleOption)
    }

    fun setRatio(ratio: BannerImageType) {
        mediaView.setRatio(ratio)
    }

    fun setRatioValue(ratioValue: Float) {
        mediaView.setRatioValue(ratioValue)
    }

    /**
     * Ignored unless the view is a ProdUnitReviewMediaView.
     */
    fun setReviewInfoData(data: RecomItemUnit) {
        (mediaView as? ProdUnitReviewMediaView)?.setReviewInfoData(data)
    }

    fun updateCartCount() {
        (mediaView as? ProdUnitEmMediaView)?.updateCartCount()
    }
}
