/*
 * Renders a rank and a fluctuation label on a fixed ranking background. The fluctuation's icon,
 * color and left padding come straight from its FlucType, with no theme lookup and no init step.
 * setData is the only entry point, and it also sets the view's content description from the rank
 * text.
 */
package com.minolio.feature.product.unit.view.ranking

import android.content.Context
import android.content.res.ColorStateList
import android.text.SpannableString
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import kotlin.math.roundToInt
import unnamed.FlucType
import unnamed.R
import unnamed.RankingDao
import unnamed.RankingUnitBinding
import unnamed.applyMedium
import unnamed.color
import unnamed.dpToPx
import unnamed.inflater
import unnamed.setContentDescription

class RankingViewEmall  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    private val binding : RankingUnitBinding = RankingUnitBinding.inflate(inflater, this)

    init {
        setBackgroundResource(R.drawable.shape_ranking_new_em_bg)
    }

    /**
     * Converts componentIconSize from dp to pixels for the width and scales the height by the
     * drawable's aspect ratio. For example, 12 dp at density 2 gives width 24, and a 10x20
     * intrinsic drawable then gets height 48. A null id clears the start drawable.
     */
    private fun AppCompatTextView.applyCompoundIcon(@DrawableRes iconId: Int?, componentIconSize: Float) {
        val icon = iconId?.let {
            ResourcesCompat.getDrawable(context.resources, it, null)
                ?.apply {
                    val size = TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        componentIconSize,
                        context.resources.displayMetrics
                    ).roundToInt()
                    setBounds(0, 0, size, (size * (intrinsicHeight.toFloat() / intrinsicWidth.toFloat())).roundToInt())
                }
        }
        this.setCompoundDrawables(icon, null, null, null)
    }

    fun setData(data : RankingDao){
        with(binding){
            val rankValue :CharSequence =  data.rankTxt.orEmpty()
            tvRank.text = rankValue
            tvRank.isVisible = rankValue.isNotEmpty() && rankValue != "0"

            val flucData = data.flucData
            if(flucData != null) {
                // NEW shows the literal "new" instead of the pair's text; every other type shows
                // the pair's text.
                val txt = flucData.let {  fluctData ->
                    fluctData.second.takeIf { it == FlucType.NEW  }?.let { "new" } ?: fluctData.first
                }
                tvUpDown.text = SpannableString(txt).applyMedium(0,txt.length)
                // SAME yields a null color, so the styling block is skipped and the label hidden.
                // NEW has no icon but gets the secondary color and 6 dp padding.
                val (icon , color, padding) = when(flucData.second) {
                        FlucType.UP -> Triple(R.drawable.svg_caret_up_small, R.color.primary.color,  4.0f)
                        FlucType.DOWN -> Triple(R.drawable.svg_caret_down_small, R.color.secondary.color,  4.0f)
                        FlucType.NEW -> Triple(null, R.color.secondary.color,  6.0f)
                        FlucType.SAME -> Triple(null, null, 0f)
                    }
                color?.let {
                    tvUpDown.applyCompoundIcon(icon, 12.0f)
                    tvUpDown.setTextColor(it)
                    TextViewCompat.setCompoundDrawableTintList(tvUpDown, ColorStateList.valueOf(it))
                    // Only the left padding is set, and it is converted from dp and rounded; the
                    // other sides are reset to 0.
                    tvUpDown.setPadding(context.dpToPx(padding).roundToInt(), 0, 0, 0)
                }
                // The label is visible for every type except SAME, the only one with a null color.
                tvUpDown.isVisible = color != null
            } else {
                tvUpDown.isVisible = false
            }
        }

        // Uses the same orEmpty value shown on screen.
        setContentDescription(this, context.getString(R.string.accessibility_unit_ranking, data.rankTxt.orEmpty()))
    }
}
