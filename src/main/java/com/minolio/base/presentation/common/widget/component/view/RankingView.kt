/*
 * A LinearLayout that inflates view_global_ranking and shows a rank text beside a fluctuation
 * component. initView chooses the RankingSet. It styles the rank text at once and keeps the set,
 * so later setData calls style the fluctuation label from its flucSet. Until initView runs, the
 * set from ProductThemeProvider.getProduct(null) is used, and the rank text stays unstyled.
 * setData fills both views and sets the whole view's content description.
 */
package com.minolio.base.presentation.common.widget.component.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import com.minolio.base.data.entity.themeset.RankingSet
import com.minolio.base.data.entity.themeset.setTheme
import com.minolio.base.presentation.common.widget.component.GlobalComponent

import unnamed.AccessibilityUtils as AccessibilityChecker
import unnamed.BridgeCallback
import kr.co.minolio.R
import unnamed.ProductThemeProvider
import unnamed.RankFluctuation
import unnamed.RankingData

class RankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val rankText: TextView
    private val upDownComponent: GlobalComponent
    /**
     * initView replaces this default, so initView should come before setData for the fluctuation
     * label to use the chosen theme.
     */
    private var rankingSet: RankingSet = ProductThemeProvider.getProduct(null).topBenefitSet.rankingSet

    init {
        inflate(context, R.layout.view_global_ranking, this)
        rankText = findViewById(R.id.tvRank)
        upDownComponent = findViewById(R.id.gcUpDown)
    }

    fun initView(data: BridgeCallback?) {
        initView(ProductThemeProvider.getProduct(data).topBenefitSet.rankingSet)
    }

    fun setData(data: RankingData) {
        // A null rank becomes "". "3" is written and shown. "" leaves the previous text in place
        // but hides the view. "0" is written but hidden.
        val unifiedRankTxt: String = data.rankTxt ?: ""
        if (unifiedRankTxt.isNotEmpty()) {
            rankText.text = unifiedRankTxt
        }
        rankText.isVisible = unifiedRankTxt.isNotEmpty() && unifiedRankTxt != "0"

        val flucData = data.flucData
        // The pair's first value is the label text and its second value is the RankFluctuation
        // that picks the icon size and label theme.
        if (flucData != null) {
            upDownComponent.text = flucData.first
            val fluc = flucData.second
            upDownComponent.setComponentIconSize(fluc.size)
            val labelInfo = when (fluc) {
                RankFluctuation.UP -> {
                    rankingSet.flucSet.upInfo
                }
                RankFluctuation.DOWN -> {
                    rankingSet.flucSet.downInfo
                }
                RankFluctuation.SAME -> {
                    rankingSet.flucSet.sameInfo
                }
                RankFluctuation.NEW -> {
                    rankingSet.flucSet.newInfo
                }
            }
            labelInfo.setTheme(upDownComponent, 1)
            upDownComponent.componentIcon = labelInfo.iconResId
        }
        // Without fluctuation data, the component is hidden and keeps its previous text and icon.
        upDownComponent.isVisible = flucData != null
        // The description is set even when the rank view is hidden; a null rank gives the
        // description with empty rank text.
        AccessibilityChecker.setContentDescription(
            this,
            context.getString(R.string.accessibility_unit_ranking, data.rankTxt.orEmpty())
        )
    }

    fun initView(theme: RankingSet) {
        rankingSet = theme
        theme.rankInfo.setTheme(rankText, 1)
    }

}
