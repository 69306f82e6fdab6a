/*
 * Shows special price items in a non-nested-scrolling RecyclerView whose width comes from
 * SpecialPriceLayoutUtils. The width is rechecked on each data set and configuration change. When
 * the current width differs, a new PUSpecialPriceCmptLayoutManager with a gap based on ssgFit
 * replaces the old one, and then the target width is written to the layout params. initView should
 * run first, so that ssgFit and the adapter are set.
 */
package com.minolio.base.infrastructure.pdunit.view.component

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.data.entity.DealCmptItem
import com.minolio.base.data.entity.themeset.ProductTheme
import com.minolio.base.infrastructure.pdunit.widget.PUSpecialPriceCmptLayoutManager
import unnamed.SpecialPriceAdapter
import unnamed.SpecialPriceLayoutUtils

/**
 * 특가 구성 정보를 표시하기 위한 RecyclerView입니다.
 *
 * @see SpecialPriceAdapter
 */
class ProductSpecialPriceCmptView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RecyclerView(context, attrs, defStyleAttr) {

    private var priceAdapter: SpecialPriceAdapter? = null

    /**
     * Read only when a layout manager is built: init uses the default of true, and a new value
     * takes effect at the next width mismatch.
     */
    private var ssgFit = true

    init {
        isNestedScrollingEnabled = false
        layoutManager = getCmptLayoutManager()
    }

    private fun getCmptLayoutManager(): RecyclerView.LayoutManager {
        return PUSpecialPriceCmptLayoutManager(1).apply {
            setHorizontalGap(SpecialPriceLayoutUtils.getSpecialPriceCmptInnerGap(ssgFit, context))
        }
    }

    fun updateLayoutWidth() {
        // 목표 너비와 다를 때만 레이아웃 매니저와 너비를 다시 적용
        val specialPriceCmptViewWidth = SpecialPriceLayoutUtils.getSpecialPriceCmptViewWidth(context)
        // width is 0 before the first layout, so the first call rebuilds unless the target is also
        // 0.
        if (width != specialPriceCmptViewWidth) {
            layoutManager = getCmptLayoutManager()

            layoutParams = (layoutParams as ViewGroup.LayoutParams).apply {
                width = specialPriceCmptViewWidth
            }
        }
    }

    fun initView(isSsgFit: Boolean, theme: ProductTheme) {
        ssgFit = isSsgFit

        priceAdapter = SpecialPriceAdapter(theme)
        adapter = priceAdapter
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        updateLayoutWidth()
    }

    fun setDataList(dataList: ArrayList<DealCmptItem>) {
        updateLayoutWidth()

        priceAdapter?.setDataList(dataList)
    }
}
