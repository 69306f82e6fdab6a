/*
 * Shows a rank label and a rank-change badge side by side, sized M or L. Construction reads styled
 * attributes for the size and for the badge colors of each direction, then applies text sizes and
 * heights; setSize can change the size later. setData writes the rank text, picks the badge style
 * from the change direction, resolves its background and sets an accessibility description.
 * sizeType, rankSpec and flucSize are always switched together, but the badge icon size and
 * padding are applied only inside setData, so they follow the size in effect at that call.
 */
package com.minolio.feature.product.unit.view.ranking

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import kotlin.math.roundToInt

import unnamed.AccessibilityUtils
import unnamed.DensityUtils
import unnamed.FlucSizeType
import unnamed.FlucStyle
import unnamed.FlucType
import unnamed.RankSizeType
import unnamed.RankingDao
import unnamed.RankingSizeType
import unnamed.StringResourceIds
import kr.co.minolio.R
import unnamed.ViewRankingBinding
import unnamed.inflater

class RankingViewSsg @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared before the init block, so the views exist by the time loadAttributes applies
     * layouts to them.
     */
    private val binding: ViewRankingBinding = ViewRankingBinding.inflate(inflater, this)

    private var sizeType: RankingSizeType = RankingSizeType.M
    private var rankSpec: RankSizeType = RankSizeType.M
    /**
     * Null means no badge is shown; every setData that carries change data assigns it again.
     */
    private var flucType: FlucStyle? = FlucStyle.UP
    private var flucSize: FlucSizeType = FlucSizeType.M

    /**
     * Background for the current badge, resolved in setFlucData from the matching attribute color
     * or the style's own color.
     */
    @ColorInt private var flucBackground: Int = Color.WHITE

    // Color.WHITE (-1) means no color was set in the attributes
    @ColorInt private var flucUpBgColor = Color.WHITE
    @ColorInt private var flucDownBgColor = Color.WHITE
    @ColorInt private var flucNewBgColor = Color.WHITE

    init {
        loadAttributes(context, attrs)
    }

    fun setData(data: RankingDao) {
        setRankData(data)
        setFlucData(data)

        AccessibilityUtils.setContentDescription(
            this,
            context.getString(StringResourceIds.accessibility_unit_ranking, data.rankTxt.orEmpty())
        )
    }

    /**
     * Only L selects the large specs; every other value maps to M. Text sizes and heights are
     * re-applied at once, but the badge icon and padding are not.
     */
    fun setSize(sizeType: RankingSizeType) {
        this.sizeType = sizeType

        when (sizeType) {
            RankingSizeType.L -> {
                rankSpec = RankSizeType.L
                flucSize = FlucSizeType.L
            }
            else -> {
                rankSpec = RankSizeType.M
                flucSize = FlucSizeType.M
            }
        }

        applyRankLayout()
        applyFlucLayout()
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.RankingViewSsg).apply {
            // Integer 1 selects L; 0, the default when the attribute is missing, and any other
            // value select M.
            when (getInteger(R.styleable.RankingViewSsg_rankingViewSize, 0)) {
                1 -> {
                    sizeType = RankingSizeType.L
                    rankSpec = RankSizeType.L
                    flucSize = FlucSizeType.L
                }
                else -> {
                    sizeType = RankingSizeType.M
                    rankSpec = RankSizeType.M
                    flucSize = FlucSizeType.M
                }
            }

            // Missing color attributes fall back to white, which setFlucData then replaces with
            // the style's color.
            flucUpBgColor = getColor(R.styleable.RankingViewSsg_flucUpBg, Color.WHITE)
            flucDownBgColor = getColor(R.styleable.RankingViewSsg_flucDownBg, Color.WHITE)
            flucNewBgColor = getColor(R.styleable.RankingViewSsg_flucNewBg, Color.WHITE)
        }.recycle()

        applyRankLayout()
        applyFlucLayout()
    }

    private fun setRankData(data: RankingDao) {
        val rankTxt = data.rankTxt ?: ""

        // An empty or null rank keeps whatever text the view already had and only hides it.
        if (rankTxt.isNotEmpty()) {
            binding.tvRank.text = rankTxt
        }

        // Shown only for non-empty text other than "0"; for example "3" is shown, while "0" is
        // written but hidden.
        binding.tvRank.isVisible = rankTxt.isNotEmpty() && rankTxt != "0"
    }

    private fun setFlucData(data: RankingDao) {
        // Null change data leaves the badge exactly as the previous call left it. The pair's
        // second value picks the direction, and its first value becomes the badge text.
        data.flucData?.let { flucData ->
            when (flucData.second) {
                FlucType.UP -> {
                    flucType = FlucStyle.UP
                    flucType!!.let {
                        // Copies the current badge size onto the style, and the icon and padding
                        // below read it from there.
                        it.sizeType = flucSize

                        flucBackground = flucUpBgColor

                        // An attribute explicitly set to white reads the same as an unset one, so
                        // the style's own background is used instead.
                        if (flucBackground == Color.WHITE) {
                            flucBackground = it.getBgColor(context, it)
                        }
                    }
                }

                FlucType.DOWN -> {
                    flucType = FlucStyle.DOWN
                    flucType!!.let {
                        it.sizeType = flucSize

                        flucBackground = flucDownBgColor

                        if (flucBackground == Color.WHITE) {
                            flucBackground = it.getBgColor(context, it)
                        }
                    }
                }

                FlucType.SAME -> {
                    // An unchanged rank gets no style, so the badge is hidden below.
                    flucType = null
                }

                FlucType.NEW -> {
                    flucType = FlucStyle.NEW
                    flucType!!.let {
                        // New entries use the NEW_ size variants: L becomes NEW_L, and M or
                        // anything else becomes NEW_M.
                        it.sizeType = when (flucSize) {
                            FlucSizeType.L -> {
                                FlucSizeType.NEW_L
                            }
                            FlucSizeType.M -> {
                                FlucSizeType.NEW_M
                            }
                            else -> {
                                FlucSizeType.NEW_M
                            }
                        }

                        flucBackground = flucNewBgColor

                        if (flucBackground == Color.WHITE) {
                            flucBackground = it.getBgColor(context, it)
                        }
                    }
                }
            }

            flucType?.let {
                binding.tvFluc.applyIcon(it.iconResId, it.sizeType.iconSize)

                binding.tvFluc.setTextColor(
                    ContextCompat.getColor(binding.tvFluc.context,
                        it.tintColorResId)
                )
                // Tints the compound icon with the same color resource as the text.
                TextViewCompat.setCompoundDrawableTintList(
                    binding.tvFluc,
                    ColorStateList.valueOf(
                        ContextCompat.getColor(binding.tvFluc.context, it.tintColorResId)
                    )
                )

                binding.tvFluc.isVisible = true

                // Horizontal padding comes from the badge size in dp, rounded to whole pixels;
                // vertical padding is cleared.
                binding.tvFluc.setPadding(
                    DensityUtils.dpToPxInFloat(binding.tvFluc.context, it.sizeType.paddingLeft)
                        .roundToInt(),
                    0,
                    DensityUtils.dpToPxInFloat(binding.tvFluc.context, it.sizeType.paddingRight)
                        .roundToInt(),
                    0
                )
                binding.tvFluc.setBackgroundColor(flucBackground)
            } ?: run {
                binding.tvFluc.isGone = true
            }

            // The label is written even when the badge is hidden.
            binding.tvFluc.text = flucData.first
        }
    }

    fun applyRankLayout() {
        // The size is in dip, so it does not follow the user's font scale.
        binding.tvRank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rankSpec.textSize)

        val lp = binding.tvRank.layoutParams
        // Both views take their height from sizeType, which keeps the rank and the badge equally
        // tall.
        lp.height = DensityUtils.dpToPx(binding.tvRank.context, sizeType.viewHeight)

        binding.tvRank.layoutParams = lp

        val padding = DensityUtils.dpToPxInFloat(binding.tvRank.context, rankSpec.hPadding)
        binding.tvRank.setPadding(
            padding.roundToInt(),
            0,
            padding.roundToInt(),
            0
        )
    }

    fun applyFlucLayout() {
        // Only text size and height change here; icon size and padding are set in setFlucData.
        binding.tvFluc.setTextSize(TypedValue.COMPLEX_UNIT_DIP, flucSize.textSize)

        val lp = binding.tvFluc.layoutParams
        lp.height = DensityUtils.dpToPx(binding.tvFluc.context, sizeType.viewHeight)

        binding.tvFluc.layoutParams = lp
    }

    fun TextView.applyIcon(
        @DrawableRes resId: Int,
        componentIconSize: Float
    ) {
        val icon = ResourcesCompat.getDrawable(context.resources, resId, null)
        // For example, 10dp at density 2 gives 20px, and a 12x8 drawable then gets a height of 13.
        val px = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            componentIconSize,
            context.resources.displayMetrics
        ).roundToInt()
        // keep the drawable's aspect ratio at the given width
        icon?.setBounds(
            0,
            0,
            px,
            ((icon.intrinsicHeight / icon.intrinsicWidth.toFloat()) * px).roundToInt()
        )
        // setCompoundDrawables uses the bounds set above rather than intrinsic ones; a null
        // drawable clears the start icon.
        setCompoundDrawables(icon, null, null, null)
    }
}
