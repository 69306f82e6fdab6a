/*
 * Lays out benefit items in a flow layout with 4dp gaps and no nested scrolling, item animation or
 * accessibility focus. The number of lines is capped by the android:maxLines attribute, which
 * defaults to 2. initView sets a minimum height by unit set and creates the adapter. setData then
 * hides the view for an empty list or passes the list and its click callback to that adapter.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.tool.layoutmanager.fv.FlowLayoutManager
import java.util.ArrayList
import kotlin.math.roundToInt
import unnamed.BenefitAdapter
import unnamed.BenefitViewItem as BenefitItem
import unnamed.BridgeCallback
import kr.co.minolio.R
import unnamed.UnitSetResolver

class ProductBottomBenefitView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private var benefitAdapter: BenefitAdapter? = null
    private val flowLayoutManager = FlowLayoutManager()

    init {
        // Works here because flowLayoutManager is declared above this init block, so it is already
        // initialized when applyAttributes writes to it.
        applyAttributes(context, attrs)

        val spacingDp = 4f
        // Converts 4dp to pixels for the current density, so at a density of 3.0 the gap is 12px.
        val spacingPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, spacingDp, context.resources.displayMetrics
        ).roundToInt()

        flowLayoutManager.horizontalGap = spacingPx
        flowLayoutManager.verticalGap = spacingPx

        isNestedScrollingEnabled = false
        itemAnimator = null
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        layoutManager = flowLayoutManager
    }

    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs, R.styleable.ProductBottomBenefitView, 0, 0
            )
            val maxLines = typedArray.getInteger(
                R.styleable.ProductBottomBenefitView_android_maxLines, 2
            )
            flowLayoutManager.maxLine = maxLines
            // The TypedArray is recycled only after maxLines has been read, since it may be reused
            // once recycled.
            typedArray.recycle()
        } else {
            flowLayoutManager.maxLine = 2
        }
    }

    fun initView(bridgeCallback: BridgeCallback?) {
        // FOOD gets a 16dp minimum height and every other result gets 20dp.
        val heightDp: Float = if (UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.FOOD) {
            16f
        } else {
            20f
        }
        minimumHeight = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, heightDp, context.resources.displayMetrics
        ).roundToInt()

        benefitAdapter = BenefitAdapter(bridgeCallback)
        setAdapter(benefitAdapter)
    }

    fun setData(
        dataList: ArrayList<BenefitItem>?, callback: BenefitAdapter.BenefitClickListener?
    ) {
        if (dataList.isNullOrEmpty()) {
            visibility = GONE
            return
        }
        // If initView has not run, benefitAdapter is null and the list is dropped, yet the view
        // below is still made visible.
        benefitAdapter?.setData(dataList, callback)
        visibility = VISIBLE
    }
}
