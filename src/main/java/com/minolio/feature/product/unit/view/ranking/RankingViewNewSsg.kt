/*
 * Shows a rank text and a fluctuation label in two sizes, M or L. The size comes from the
 * rankingViewSize XML attribute (1 means L, anything else M) or from setSize. Construction must
 * finish applyAttributes, which stores the sizes and the optional per-direction background colors
 * and then applies the text sizes and heights, before setData runs. setData sets the rank, then
 * resolves a FlucType for the direction, configures its icon, tint, padding and background, and
 * finally sets the accessibility description. Background attributes read as -1 mean unset and fall
 * back to getBgColor for the type.
 */
package com.minolio.feature.product.unit.view.ranking

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils
import unnamed.FlucDirection
import unnamed.FlucStyle
import unnamed.FlucType
import unnamed.LayoutIds
import unnamed.RankStyle
import unnamed.RankingData
import kr.co.minolio.R
import unnamed.ViewIds
import unnamed.ViewSize
import unnamed.dpToPx

class RankingViewNewSsg @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
  
  /**
   * 뷰의 사이즈 타입
   */
  var viewSize: ViewSize = ViewSize.M
  
  /**
   * 랭킹 텍스트 스타일, 현재는 뷰의 사이즈 타입과 동일합니다.
   */
  var rankStyle: RankStyle = RankStyle.M
  
  /**
   * 등락 표시 타입
   */
  var flucType: FlucType? = FlucType.UP
  
  /**
   * 등락 텍스트 스타일, 현재는 뷰의 사이즈 타입과 동일합니다.
   */
  var flucStyle: FlucStyle = FlucStyle.M
  
  /**
   * 등락 배경 색상 변수. 실제 등락 표시가 출력될때 [flucUpBgColor]/[flucDownBgColor]와 같은 색상으로 변경됩니다.
   */
  @ColorInt
  var flucBgColor: Int = Color.WHITE
  
  /**
   * 등락 UP 배경 색상
   */
  @ColorInt
  var flucUpBgColor: Int = Color.WHITE
  
  /**
   * DOWN 배경 색상
   */
  @ColorInt
  var flucDownBgColor: Int = Color.WHITE
  
  /**
   * 등락 NEW 배경 색상
   */
  @ColorInt
  var flucNewBgColor: Int = Color.WHITE
  
  val rankText: AppCompatTextView
  val flucText: AppCompatTextView
  
  init {
    View.inflate(context, LayoutIds.view_global_ranking_new_ssg, this)
    rankText = findViewById(ViewIds.tvRank)
    flucText = findViewById(ViewIds.tvFluc)
    applyAttributes(context, attrs)
  }
  
  /**
   * When flucData is null, nothing is touched, so the label keeps whatever state an earlier call
   * left.
   */
  private fun setFlucData(rankingData: RankingData) {
    rankingData.flucData?.let { flucData ->
      val flucBrForm = when (flucData.second) {
        FlucDirection.UP -> {
          // apply sets sizeType on FlucType.UP itself, not on a copy.
          FlucType.UP.apply {
            sizeType = flucStyle
            // An attribute of opaque white is also -1 as an Int, so it falls back to getBgColor
            // exactly like an unset attribute.
            flucBgColor = flucUpBgColor.takeIf { it != -1 } ?: getBgColor(context, this)
          }
        }
        
        FlucDirection.DOWN -> {
          FlucType.DOWN.apply {
            sizeType = flucStyle
            flucBgColor = flucDownBgColor.takeIf { it != -1 } ?: getBgColor(context, this)
          }
        }
        
        FlucDirection.SAME -> null
        FlucDirection.NEW -> {
          FlucType.NEW.apply {
            // NEW uses its own styles: NEW_L when the flucStyle is L, otherwise NEW_M.
            sizeType = if (flucStyle == FlucStyle.L) FlucStyle.NEW_L
            else FlucStyle.NEW_M
            flucBgColor = flucNewBgColor.takeIf { it != -1 } ?: getBgColor(context, this)
          }
        }
      }
      
      // SAME resolves to null, which hides the label below.
      flucType = flucBrForm
      this.flucType?.let { flucType: FlucType ->
        setCompoundIcon(flucText, flucType.iconResId, flucType.sizeType.iconSize)
        flucText.setTextColor(ContextCompat.getColor(flucText.context, flucType.tintColorResId))
        TextViewCompat.setCompoundDrawableTintList(flucText, ColorStateList.valueOf(ContextCompat.getColor(flucText.context, flucType.tintColorResId)))
        flucText.visibility = VISIBLE
        flucText.setPadding(flucText.context.dpToPx(flucType.sizeType.paddingLeft).roundToInt(), 0, flucText.context.dpToPx(flucType.sizeType.paddingRight).roundToInt(), 0)
        flucText.setBackgroundColor(flucBgColor)
      } ?: run {
        flucText.visibility = GONE
      }
      
      // The text is assigned after visibility is decided, so a hidden SAME label still holds the
      // number.
      flucText.text = flucData.first
    }
  }
  
  private fun setRankData(rankingData: RankingData) {
    val rankTxt: CharSequence = rankingData.rankTxt ?: ""
    // An empty rank keeps the previous text but hides the view; a "0" rank sets the text and still
    // hides it.
    if (rankTxt.isNotEmpty()) rankText.text = rankTxt
    rankText.isVisible = rankTxt.isNotEmpty() && rankTxt != "0"
  }
  
  /**
   * view에 설정된 attribute들을 적용합니다.
   */
  fun applyAttributes(context: Context, attrs: AttributeSet?) {
    context.obtainStyledAttributes(attrs, R.styleable.RankingViewNewSsg).apply {
      // A missing attribute reads as 0 and so selects M.
      when (getInteger(R.styleable.RankingViewNewSsg_rankingViewSize, 0)) {
        1 -> {
          viewSize = ViewSize.L
          rankStyle = RankStyle.L
          flucStyle = FlucStyle.L
        }
        
        else -> {
          viewSize = ViewSize.M
          rankStyle = RankStyle.M
          flucStyle = FlucStyle.M
        }
      }
      
      // -1 is the default for each color here, which is how setFlucData tells an unset attribute
      // apart.
      flucUpBgColor = getColor(R.styleable.RankingViewNewSsg_flucUpBg, -1)
      flucDownBgColor = getColor(R.styleable.RankingViewNewSsg_flucDownBg, -1)
      flucNewBgColor = getColor(R.styleable.RankingViewNewSsg_flucNewBg, -1)
      
      // Both layout steps read the styles assigned just above, so they must run after the size
      // choice; recycle comes last because the array is not used after that.
      applyRankLayout()
      applyFlucLayout()
      recycle()
    }
  }
  
  /**
   * rank 텍스트와 padding등의 값을 layout에 적용합니다.
   */
  fun applyRankLayout() {
    rankText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, rankStyle.textSize)
    // Both texts share viewSize.viewHeight, converted from dp, as their height.
    rankText.layoutParams.let { lp ->
      lp.height = rankText.context.dpToPx(viewSize.viewHeight)
      rankText.layoutParams = lp
    }
    
    // The same horizontal padding from rankStyle is applied to both sides.
    val horizontalPadding = rankText.context.dpToPx(rankStyle.hPadding).roundToInt()
    rankText.setPadding(horizontalPadding, 0, horizontalPadding, 0)
  }
  
  /**
   * fluc 텍스트와 padding등의 값을 layout에 적용합니다.
   */
  fun applyFlucLayout() {
    flucText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, flucStyle.textSize)
    flucText.layoutParams.let { lp ->
      lp.height = flucText.context.dpToPx(viewSize.viewHeight)
      flucText.layoutParams = lp
    }
  }
  
  /**
   * [AppCompatTextView]의 compound icon을 설정합니다.
   *
   * @param textView 아이콘을 설정할 텍스트 뷰
   * @param drawableId 드로어블 리소스 아이디
   */
  fun setCompoundIcon(
    textView: AppCompatTextView,
    @DrawableRes drawableId: Int,
    componentIconSize: Float,
  ) {
    val drawable = ResourcesCompat.getDrawable(textView.context.resources, drawableId, null)
    val calculatediconWidthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, componentIconSize, textView.context.resources.displayMetrics).roundToInt()
    // If the resource cannot be loaded, the drawable is null: no bounds are set and the left
    // compound icon is cleared.
    drawable?.setBounds(0, 0, calculatediconWidthPx, (calculatediconWidthPx * (drawable.intrinsicHeight / drawable.intrinsicWidth.toFloat())).roundToInt())
    textView.setCompoundDrawables(drawable, null, null, null)
  }
  
  /**
   * [setData]
   * @param data 데이터 구조[RankingData]
   */
  fun setData(data: RankingData) {
    // 순위(텍스트)
    setRankData(data)
    
    // 등락(화살표+숫자 or new)
    setFlucData(data)
    
    // 접근성 label
    AccessibilityUtils.setContentDescription(this, context.getString(R.string.accessibility_unit_ranking, data.rankTxt.orEmpty()))
  }
  
  /**
   * UI 사이즈 타입을 변경합니다.
   *
   * @param sizeType 설정할 사이즈 타입
   */
  fun setSize(sizeType: ViewSize) {
    // Uses the same L/M mapping as applyAttributes but leaves the background colors unchanged.
    viewSize = sizeType
    when (sizeType) {
      ViewSize.L -> {
        rankStyle = RankStyle.L
        flucStyle = FlucStyle.L
      }
      
      else -> {
        rankStyle = RankStyle.M
        flucStyle = FlucStyle.M
      }
    }
    
    // Only the text sizes, heights and rank padding are reapplied here. The label's icon size and
    // padding change only on the next setData.
    applyRankLayout()
    applyFlucLayout()
  }
}
