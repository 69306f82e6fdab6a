package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.LabelInfo
import com.tool.layoutmanager.fv.FlowLayoutManager
import kotlin.math.roundToInt
import unnamed.BenefitViewItem
import unnamed.RankingAdapter2
import unnamed.ScreenContext

/**
 * 프로덕트 > 상단 혜택: the ranking label, when there is one, then the benefit labels, in one flow
 * above the product image. The bottom variant is [ProdUnitBottomBenefitView].
 */
class ProdUnitTopBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val layoutManager: FlowLayoutManager = FlowLayoutManager()
    private var adapter: RankingAdapter2? = null

    init {
        setGap(4f)
        isNestedScrollingEnabled = false
        itemAnimator = null
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setLayoutManager(layoutManager)
    }

    fun initView(bridgeCallback: ScreenContext?, rankInfo: LabelInfo?) {
        adapter = RankingAdapter2(bridgeCallback, rankInfo)
        setAdapter(adapter)
    }

    /** Taps on the view outside its labels go to [listener]. */
    fun setOnClickFrameListener(listener: (View) -> Unit) {
        setOnClickListener(listener)
    }

    /** Nothing to show hides the view; until initView runs the data is dropped. */
    fun setData(rankingData: BenefitViewItem?, benefitList: ArrayList<BenefitViewItem>?) {
        val items = ArrayList<BenefitViewItem>()
        rankingData?.let { items.add(it) }
        benefitList?.let { items.addAll(it) }
        if (items.isEmpty()) {
            visibility = GONE
            return
        }
        adapter?.setData(rankingData, benefitList)
        visibility = VISIBLE
    }

    /** The gap between labels, both across and down, in dp. */
    fun setGap(gapDp: Float) {
        val space = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, gapDp, resources.displayMetrics).roundToInt()
        layoutManager.horizontalGap = space
        layoutManager.verticalGap = space
        requestLayout()
    }
}
