/*
 * Shows a rank number and a fluctuation label (an arrow with a number, or "new") inside a
 * LinearLayout with a fixed background shape, using view binding for its children. setData hides
 * the rank when it is empty or "0". It picks an icon and tint for the label by direction and hides
 * the label when there is no tint. It then sets an accessibility description built from the rank
 * text. setCompoundIcon sizes the arrow drawable by a width in dp and keeps the drawable's aspect
 * ratio.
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
import unnamed.AccessibilityUtils
import kr.co.minolio.R
import unnamed.FlucType as FlucDirection
import unnamed.RankingData
import unnamed.RankingNewEmBinding
import unnamed.applyMedium
import unnamed.dpToPx
import unnamed.getColor
import unnamed.getInflater

class RankingViewNewEm @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
  
  /**
   * The binding inflates its layout directly into this view, so the children exist as soon as the
   * field is initialized.
   */
  val binding = RankingNewEmBinding.inflate(getInflater(), this)
  
  init {
    setBackgroundResource(R.drawable.shape_ranking_new_em_bg)
  }
  
  fun setCompoundIcon(textView: AppCompatTextView, @DrawableRes drawableId: Int?, componentIconSize: Float) {
    // A null drawableId yields a null drawable, which clears any left compound icon set by an
    // earlier call.
    val drawable = drawableId?.let {
      ResourcesCompat.getDrawable(textView.context.resources, drawableId, null)
        ?.also { drawable ->
          val calculatediconWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, componentIconSize, textView.context.resources.displayMetrics)
            .roundToInt()
          // Height is width times intrinsicHeight/intrinsicWidth. For example, 12dp at density 2
          // gives 24px; a 16x8 intrinsic drawable then gets a height of 12px.
          drawable.setBounds(0, 0, calculatediconWidthPx, (calculatediconWidthPx * (drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat())).roundToInt())
        }
    }
    
    textView.setCompoundDrawables(drawable, null, null, null)
  }
  
  /**
   * [setData]
   * @param data 데이터 구조[RankingData]
   */
  fun setData(data: RankingData) {
    // 순위(텍스트)
    val rankTxt: CharSequence = data.rankTxt ?: ""
    binding.tvRank.apply {
      text = rankTxt
      // A rank of "0" is treated the same as no rank and hides the text.
      visibility = if (rankTxt.isNotEmpty() && rankTxt != "0") VISIBLE else GONE
    }
    
    // 등락(화살표+숫자 or new)
    data.flucData?.let { flucData ->
      val flucTxt = if (flucData.second == FlucDirection.NEW) "new" else flucData.first
      binding.tvUpDown.text = SpannableString(flucTxt).applyMedium(0, flucTxt.length)
      // The start padding is 4dp by default; only NEW changes it to 6dp, since NEW has text but no
      // arrow.
      var flucIconPadding = 4f
      val (resourceId, tintColor) = when (flucData.second) {
        FlucDirection.UP -> Pair(R.drawable.svg_caret_up_small, getColor(R.color.primary))
        FlucDirection.DOWN -> Pair(R.drawable.svg_caret_down_small, getColor(R.color.secondary))
        FlucDirection.SAME -> Pair(null, null)
        FlucDirection.NEW -> {
          flucIconPadding = 6f
          Pair(null, getColor(R.color.secondary))
        }
      }
      
      // SAME has a null tint, so it skips styling and is hidden below. NEW has a tint but no icon,
      // so it shows colored text only.
      tintColor?.let { color ->
        setCompoundIcon(binding.tvUpDown, resourceId, 12f)
        binding.tvUpDown.setTextColor(color)
        TextViewCompat.setCompoundDrawableTintList(binding.tvUpDown, ColorStateList.valueOf(color))
        binding.tvUpDown.setPadding(context.dpToPx(flucIconPadding).roundToInt(), 0, 0, 0)
      }
      
      binding.tvUpDown.isVisible = tintColor != null
    } ?: run {
      binding.tvUpDown.isVisible = false
    }
    
    // 접근성 label
    AccessibilityUtils.setContentDescription(this, context.getString(R.string.accessibility_unit_ranking, data.rankTxt.orEmpty()))
  }
}
