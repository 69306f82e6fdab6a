/*
 * Drives an optional top benefit view found under rootView; if that view is absent, every call
 * here does nothing. Setup passes the screen context and rank info and routes frame clicks to
 * rootView, after which data, the view pool and the gap are forwarded as given.
 */
package unnamed

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.minolio.feature.product.unit.view.component.ProdUnitTopBenefitView

@StabilityInferred(parameters = 0)
class TopBenefitHolder(rootView: View, bridgeCallback: ScreenContext, rankInfo: LabelInfo? = null) {
    private val topBenefitView: ProdUnitTopBenefitView? = rootView.findViewById(R.id.rvTopMark)
    init {
        topBenefitView?.let {
            it.initView(bridgeCallback, rankInfo)
            it.setOnClickFrameListener { rootView.performClick() }
        }
    }

    fun setData(rankingData: BenefitViewItem?, benefitList: ArrayList<BenefitViewItem>?, isCollapse: Boolean) {
        // When collapsed, the view is hidden and no data is passed to it.
        if (!isCollapse) topBenefitView?.setData(rankingData, benefitList)
        else topBenefitView?.visibility = View.GONE
    }

    fun setRecycledViewPool(recycledViewPool: RecyclerView.RecycledViewPool?) {
        topBenefitView?.setRecycledViewPool(recycledViewPool)
    }

    fun setGap(gapDp: Float) {
        topBenefitView?.setGap(gapDp)
    }
}
