/*
 * Shows a rank label and a fluctuation label that together describe a store's ranking change.
 * setData first fills the rank text and hides it when the text is empty or "0". It then maps the
 * fluctuation type to a Trend, which picks the label's icon, tint and background; for SAME and NEW
 * the label is hidden. Background colors come from XML attributes read once in init, and a color
 * left at its default falls back to the trend's own background color. Inflation must run before
 * the two text views are looked up, which is why init does its steps in that order.
 */
package com.minolio.feature.abcmm.presentation.unit.ranking

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import kotlin.math.roundToInt
import unnamed.FlucType
import unnamed.FontUtils
import unnamed.LayoutIds
import unnamed.RankingData
import unnamed.ResourceIds
import unnamed.StringResources
import kr.co.minolio.R
import unnamed.Trend

/**
 * 순위와 등락 정보를 표시하는 뷰.
 */
@Suppress("unused")
class StoreRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Background applied to the fluctuation label. It is rewritten on each UP or DOWN and left as
     * it is for SAME or NEW.
     */
    @ColorInt
    var bgColor: Int = Color.WHITE

    /**
     * Up background from the fluctUpBg attribute. The value -1 is the same int as Color.WHITE, so
     * the default white makes setFlucData use the UP trend's own color instead; downBgColor works
     * the same way for DOWN.
     */
    @ColorInt
    var upBgColor: Int = Color.WHITE

    @ColorInt
    var downBgColor: Int = Color.WHITE

    @ColorInt
    var newBgColor: Int = Color.WHITE
    /**
     * Last trend picked by setFlucData, null after SAME or NEW.
     */
    private var trend: Trend? = Trend.UP

    private val rankText: AppCompatTextView
    private val fluctText: AppCompatTextView

    init {
        inflate(context, LayoutIds.view_store_ranking_new, this)
        rankText = findViewById(ResourceIds.tvRank)
        fluctText = findViewById(ResourceIds.tvFluc)
        loadAttributes(context, attrs)
    }

    private fun setFlucData(data: RankingData) {
        // Hidden first, so a null flucData leaves the label hidden instead of showing the previous
        // value.
        fluctText.visibility = GONE

        data.flucData?.let { flucData ->
            val nextTrend: Trend?
            when (flucData.second) {
                FlucType.UP -> {
                    val newTrend = Trend.UP
                    bgColor = upBgColor.takeIf { it != -1 } ?: newTrend.getBgColor(context, newTrend)
                    nextTrend = newTrend
                }

                FlucType.DOWN -> {
                    val newTrend = Trend.DOWN
                    bgColor =
                        downBgColor.takeIf { it != -1 } ?: newTrend.getBgColor(context, newTrend)
                    nextTrend = newTrend
                }

                FlucType.SAME,
                FlucType.NEW -> {
                    nextTrend = null
                }
            }

            trend = nextTrend

            if (nextTrend != null) {
                fluctText.apply {
                    applyIcon(this, nextTrend.iconResId, 12f)
                    setTextColor(ContextCompat.getColor(context, nextTrend.tintColorResId))
                    TextViewCompat.setCompoundDrawableTintList(
                        this,
                        ColorStateList.valueOf(ContextCompat.getColor(context, nextTrend.tintColorResId))
                    )
                    visibility = VISIBLE
                    setBackgroundColor(bgColor)
                }
            } else {
                fluctText.visibility = GONE
            }

            // The text is set even for SAME and NEW, while the label stays hidden.
            fluctText.text = flucData.first
        }
    }

    private fun setRankData(data: RankingData) {
        // A null rank text counts as empty. In that case the previous text and content description
        // stay, but the label is hidden. A rank of "0" is written yet also hidden.
        val rankTxt: CharSequence = data.rankTxt ?: ""
        if (rankTxt.isNotEmpty()) {
            rankText.text = rankTxt
            contentDescription = context.getString(StringResources.accessibility_unit_ranking, rankTxt)
        }

        // 순위 안나온 경우
        rankText.visibility =
            if (rankTxt.isNotEmpty() && rankTxt != "0") VISIBLE else GONE
    }

    fun loadAttributes(context: Context, attrs: AttributeSet?) {
        // Attributes that are not set yield Color.WHITE, and the array is recycled once all three
        // colors are read.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.StoreRankingView)

        upBgColor = ta.getColor(R.styleable.StoreRankingView_fluctUpBg, Color.WHITE)
        downBgColor = ta.getColor(R.styleable.StoreRankingView_fluctDownBg, Color.WHITE)
        newBgColor = ta.getColor(R.styleable.StoreRankingView_fluctNewBg, Color.WHITE)
        ta.recycle()
    }

    fun applyIcon(
        textView: AppCompatTextView,
        @DrawableRes drawableResId: Int,
        componentIconSize: Float
    ) {
        val drawable = ResourcesCompat.getDrawable(textView.context.resources, drawableResId, null)
        val iconWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, componentIconSize, textView.context.resources.displayMetrics
        ).roundToInt()
        // setCompoundDrawables draws with the drawable's own bounds, so they are set here. The
        // width is the given dp size in pixels, and the height keeps the aspect ratio. For
        // example, 12dp at density 2 gives 24px, and a 20x10 drawable becomes 24x12.
        drawable?.apply {
            setBounds(
                0, 0, iconWidth, (intrinsicHeight.toFloat() / intrinsicWidth * iconWidth).roundToInt()
            )
        }
        // A null drawable clears the left icon.
        textView.setCompoundDrawables(drawable, null, null, null)
    }

    /**
     * Rank first, then fluctuation; the two parts do not depend on each other.
     */
    fun setData(data: RankingData) {
        setRankData(data)
        setFlucData(data)
    }

    /**
     * Both labels get the same font family and style.
     */
    fun setTextStyle(fontFamily: String, typeface: Int = Typeface.NORMAL) {
        fluctText.setTypeface(FontUtils.getFontTypeface(fontFamily), typeface)
        rankText.setTypeface(FontUtils.getFontTypeface(fontFamily), typeface)
    }
}
