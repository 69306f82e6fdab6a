/*
 * Declares what a video unit view offers: setup with a parent view, screen context and optional
 * listener, a ratio set by banner type or by value, its AutoVideoView, and binding a product with
 * log data.
 */
package unnamed

import android.view.View
import com.talmetec.reacting.dao.ReactingLogData
import com.video.view.AutoVideoView

internal interface VideoUnitView {

    fun initView(parentView: View, bridgeCallback: ScreenContext, videoEventListener: VideoEventListener?)

    fun setRatio(ratio: BannerImageType)

    fun setRatioValue(ratioValue: Float)

    fun getAutoVideoView(): AutoVideoView

    fun setData(productUnit: ProductUnit, logData: ReactingLogData?, pmItemSize: PmItemSize?, pmTopRightItemVisibleOption: PmTopRightItemVisibleOption?)

}
