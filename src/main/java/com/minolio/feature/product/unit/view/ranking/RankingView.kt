/*
 * Shows a rank label and an optional fluctuation label (text plus a leading icon), styled by the
 * theme site number that ProductThemeSelector resolves from a ScreenContext. Call initView before
 * setData. initView stores bridgeCallback, which getFlucLabelInfo reads later to pick fluctuation
 * styles. It also applies the default or supplied rank style, sets the start margin and chooses
 * font weights by unit set. setData then fills both labels from a RankingDao, hides empty ones and
 * updates the accessibility description from the fluctuation text.
 */
package com.minolio.feature.product.unit.view.ranking

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.LabelInfo
import unnamed.FlucType
import unnamed.ProductThemeSelector
import unnamed.R
import unnamed.RankingDao
import unnamed.RankingViewBinding
import unnamed.ScreenContext
import unnamed.UnitSetResolver
import unnamed.applyIconSize
import unnamed.dpToPx
import unnamed.inflater
import unnamed.isValid
import unnamed.setBold
import unnamed.setContentDescription
import unnamed.setMedium
import unnamed.setNormal
import unnamed.setTheme

class RankingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding: RankingViewBinding
    private var bridgeCallback: ScreenContext? = null
    /**
     * lateinit, so reading it before the first initView call throws
     * UninitializedPropertyAccessException; each initView call reassigns it.
     */
    private lateinit var defRankInfo: LabelInfo

    init {
        // The binding is inflated in init, so tvRank and tvUpDown exist before initView or setData
        // touch them.
        binding = RankingViewBinding.inflate(inflater, this)
    }

    // Default rank label style for the current site theme
    private fun defaultRankInfo(bridgeCallback: ScreenContext?): LabelInfo {
        val themeSiteNo = ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)
        // Site 7018 gets size 16, sites 6004 and 6009 get size 18 with color 000000, and any other
        // value falls to size 18 gray900.
        return when (themeSiteNo ) {
            "7018" -> LabelInfo(iconResNm = null, iconTintColor = null, fontSize = 16, textColor = "gray900")
            "6004", "6009" -> LabelInfo(iconResNm = null, iconTintColor = null, fontSize = 18, textColor = "000000")
            else -> LabelInfo(iconResNm = null, iconTintColor = null, fontSize = 18, textColor = "gray900")
        }
    }
    /**
     * The when covers every FlucType with no else, so a new type needs a branch here. Each branch
     * re-reads the site from the stored bridgeCallback, so calling setData before initView
     * resolves the site with null.
     */
    private fun getFlucLabelInfo(uiSet: FlucType): LabelInfo {
        return when (uiSet) {
            FlucType.UP -> {
                // Only site 6009 uses black for UP; every other site uses the primary color token
                // for both icon and text.
                when (ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)) {
                    "6009" ->  LabelInfo(iconResNm = "caret_up_small", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                    else -> LabelInfo(iconResNm = "caret_up_small", iconTintColor = "primary", fontSize = 12, textColor = "primary")
                }
            }

            FlucType.DOWN -> {
                when (ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)) {
                    "7018" ->  LabelInfo(iconResNm = "caret_down_small", iconTintColor = "secondary", fontSize = 12, textColor = "secondary")
                    "6009" -> LabelInfo(iconResNm = "caret_down_small", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                    else ->  LabelInfo(iconResNm = "caret_down_small", iconTintColor = "gray900", fontSize = 12, textColor = "gray900")
                }

            }

            FlucType.SAME -> {
                when (ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)) {
                    "7018" ->  LabelInfo(iconResNm = "em_unit_ranking_keep", iconTintColor = "gray600", fontSize = 12, textColor = "gray600")
                    "6004", "6009" -> LabelInfo(iconResNm = "cmm_lanking_nochange_b", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                    else ->  LabelInfo(iconResNm = "cmm_lanking_nochange", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                }

            }

            FlucType.NEW -> {
                when (ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)) {
                    "7018" ->  LabelInfo(iconResNm = "em_unit_ranking_new", iconTintColor = "secondary", fontSize = 12, textColor = "secondary")
                    "6004", "6009" -> LabelInfo(iconResNm = "cmm_lanking_new_b", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                    else -> LabelInfo(iconResNm = "cmm_lanking_new", iconTintColor = "000000", fontSize = 12, textColor = "000000")
                }
            }
        }
    }

    fun initView(bridgeCallback: ScreenContext?, rankInfo: LabelInfo? = null) {
        this.bridgeCallback = bridgeCallback

        // A rankInfo passed by the caller overrides the site default, but defRankInfo is still
        // computed and stored either way.
        defRankInfo = defaultRankInfo(bridgeCallback)
        (rankInfo ?: defRankInfo).setTheme(binding.tvRank, 1)

        val themeSiteNo = ProductThemeSelector.getProductThemeSiteNo(bridgeCallback)
        // Sites 6004 and 6009 get a 5 dp start margin; all others get 0, so re-initializing for
        // another site resets the margin.
        val startMargin = when (themeSiteNo) {
            "6004",
            "6009" -> 5

            else -> 0
        }

        binding.tvRank.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            marginStart = context.dpToPx(startMargin)
        }

        // 비식품은 순위, 상승/하락 수 폰트 스타일 변경
        if (UnitSetResolver.getUnitSet(bridgeCallback) == GlobalUnitSet.NON_FOOD) {
            binding.tvRank.setNormal()
            binding.tvUpDown.setNormal()
        } else {
            // Both branches set both labels, so a reused view never keeps the previous weight.
            // Food and other unit sets get a bold rank and medium change text.
            binding.tvRank.setBold()
            binding.tvUpDown.setMedium()
        }
    }

    fun setData(data: RankingDao) {
        with(binding) {
            val rankValue :CharSequence = data.rankTxt.orEmpty()
            // Empty rank text leaves the old text in place. The next step hides the label for
            // empty text or the literal "0", so "3" shows while "0" is set but hidden.
            if (rankValue.isNotEmpty()) {
                tvRank.text = rankValue
            }
            tvRank.isVisible = rankValue.isNotEmpty() && rankValue != "0"

            // flucData pairs the displayed change text (first) with its FlucType (second); null
            // means no fluctuation is shown.
            val lucDataValue = data.flucData
            lucDataValue?.let {
                tvUpDown.text= it.first
                val fluctType = it.second
                val labelInfo = getFlucLabelInfo(fluctType)
                labelInfo.setTheme(binding.tvUpDown, 1)
                // If resolving the icon throws for any reason, the label gets no start icon
                // instead of failing the bind.
                tvUpDown.setCompoundDrawables(
                    try {
                        ResourcesCompat.getDrawable(context.resources, labelInfo.iconResId, null)
                            .apply {
                                applyIconSize(context, fluctType.size)
                            }
                    } catch (ex: Exception) {
                        null
                    }, null, null, null
                )
            }
            // Visibility depends only on whether flucData is present, not on whether its text is
            // empty.
            binding.tvUpDown.isVisible = lucDataValue != null
            // Valid fluctuation text becomes a formatted ranking description, invalid text clears
            // it to an empty string, and when flucData is null the existing description is left as
            // it was.
            lucDataValue?.first?.let { fluctInfo ->
                setContentDescription(this@RankingView,
                    if (fluctInfo.isValid()) context.getString(R.string.accessibility_unit_ranking, fluctInfo) else "")
            }
        }
    }
}
