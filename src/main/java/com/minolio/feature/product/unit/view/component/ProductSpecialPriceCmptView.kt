/*
 * Shows a non-nested-scrolling RecyclerView of special-price deal items whose width and item gap
 * come from the `bridgeCallback` supplied in `initView`. The layout manager is rebuilt whenever
 * the measured width differs from the computed target width. A width change is checked on every
 * `setDataList` call and on every configuration change.
 */
package com.minolio.feature.product.unit.view.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem
import com.minolio.feature.product.unit.data.entity.ProductTheme
import com.minolio.feature.product.unit.widget.PUSpecialPriceCmptLayoutManager
import com.melvetix.data.DisplayMall as DisplayMall2
import unnamed.ProductSpecialPriceCmptAdapter
import unnamed.getSpecialPriceCmptInnerGap
import unnamed.getSpecialPriceCmptViewWidth

class ProductSpecialPriceCmptView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private lateinit var bridgeCallback: DisplayMall2

    private var adapter: ProductSpecialPriceCmptAdapter? = null

    private var hasTheme: Boolean = true

    init {
        setNestedScrollingEnabled(false)

        // 레이아웃매니저 설정
        layoutManager = getCmptLayoutManager()
    }

    /**
     * Sets the horizontal gap only once `bridgeCallback` exists, so the manager built from `init`
     * has no gap until `updateLayoutWidth` rebuilds it.
     */
    private fun getCmptLayoutManager(): LayoutManager {
        return PUSpecialPriceCmptLayoutManager(1).apply {
            if (::bridgeCallback.isInitialized) {
                horizontalGap = getSpecialPriceCmptInnerGap(
                    hasTheme,
                    context,
                    bridgeCallback
                )
            }
        }
    }

    /**
     * Needs `initView` first, because `bridgeCallback` is `lateinit`, and it needs existing layout
     * params. It only acts when the current width differs from the target.
     */
    fun updateLayoutWidth() {
        val width: Int = getSpecialPriceCmptViewWidth(context, bridgeCallback)
        if (getWidth() != width) {
            layoutManager = getCmptLayoutManager()
            // Reassigning `layoutParams` applies the new width.
            layoutParams = layoutParams.apply { this.width = width }
        }
    }

    fun initView(
        bridgeCallback: DisplayMall2,
        theme: Pair<ProductTheme, Boolean>
    ) {
        this.bridgeCallback = bridgeCallback
        // The gap is computed from this flag, so it must be stored before any later
        // `updateLayoutWidth` rebuild.
        this.hasTheme = theme.second
        this.adapter = ProductSpecialPriceCmptAdapter(bridgeCallback, theme)
        setAdapter(adapter)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateLayoutWidth()
    }

    fun setDataList(dataList: ArrayList<DealCmptItem>) {
        // Resizes the list before handing over data, so rows are laid out at the current width.
        updateLayoutWidth()
        adapter?.setDataList(dataList)
    }
}
