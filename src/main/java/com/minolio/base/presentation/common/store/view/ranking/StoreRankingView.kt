/*
 * Shows a store's rank number and, beside it, a rank change label whose icon, tint and background
 * depend on the direction of change. The constructor inflates the layout, finds both text views
 * and reads optional background colors from XML. setData then fills the rank, then the change
 * label, and finally sets a content description built from the rank text. A stored color of -1
 * means the XML attribute was absent, and in that case the FluctuationType supplies its own
 * background. setTextStyle applies one font to both text views.
 */
package com.minolio.base.presentation.common.store.view.ranking

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.minolio.base.R
import kotlin.math.roundToInt
import unnamed.AccessibilityUtils as AccessibilityUtil
import unnamed.FluctuationStatus
import unnamed.FluctuationType
import unnamed.FontUtils
import unnamed.StoreRankingData

class StoreRankingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /**
     * Holds the type chosen by the most recent setFlucData call; null means no icon or background
     * was applied.
     */
    private var fluctuationType: FluctuationType? = FluctuationType.UP
    @ColorInt
    private var fluctuationBgColor: Int = -1
    @ColorInt
    private var upBgColor: Int = -1
    @ColorInt
    private var downBgColor: Int = -1
    @ColorInt
    private var newBgColor: Int = -1
    private val rankTextView: AppCompatTextView
    private val fluctTextView: AppCompatTextView

    init {
        inflate(context, R.layout.view_store_ranking_new, this)
        rankTextView = findViewById(R.id.tvRank)
        fluctTextView = findViewById(R.id.tvFluc)
        loadStyledColors(context, attrs)
    }

    private fun setFlucData(data: StoreRankingData) = with(fluctTextView) {
        // Starts hidden so that a null flucData, or a SAME or NEW status, leaves the label off.
        visibility = View.GONE
        data.flucData?.let {
            when (it.second) {
                FluctuationStatus.UP -> {
                    // A color from the XML attribute takes precedence; otherwise the type's own
                    // background color is used.
                    FluctuationType.UP.also { type ->
                        fluctuationBgColor = upBgColor.takeIf { color -> color != -1 }
                            ?: type.getBgColor(this@StoreRankingView.context, type)
                        fluctuationType = type
                    }
                }

                FluctuationStatus.DOWN -> {
                    FluctuationType.DOWN.also { type ->
                        fluctuationBgColor = downBgColor.takeIf { color -> color != -1 }
                            ?: type.getBgColor(this@StoreRankingView.context, type)
                        fluctuationType = type
                    }
                }

                // SAME and NEW clear the type, so the block below skips the icon and background
                // and the label stays hidden.
                FluctuationStatus.SAME -> {
                    fluctuationType = null
                }

                FluctuationStatus.NEW -> {
                    fluctuationType = null
                }

                else -> {}
            }

            val type = fluctuationType
            type?.let {
                fluctTextView.apply {
                    // The icon is 12dp wide, with its height kept in proportion by
                    // applyIconDrawable.
                    applyIconDrawable(this@with, it.iconResId, 12f)
                    setTextColor(ContextCompat.getColor(context, it.tintColorResId))
                    TextViewCompat.setCompoundDrawableTintList(
                        this, ColorStateList.valueOf(ContextCompat.getColor(context, it.tintColorResId))
                    )
                    visibility = View.VISIBLE
                    setBackgroundColor(fluctuationBgColor)
                }
            }

            if (type == null) {
                fluctTextView.visibility = View.GONE
            }
            // The text is updated even when the label stays hidden.
            text = it.first
        }
    }


    private fun setRankData(data: StoreRankingData) = with(rankTextView) {
        // An empty rank keeps the previous text but hides the view; "0" is set as text but also
        // hidden, so only a non-empty, nonzero rank is shown.
        val rankTxt = data.rankTxt ?: ""
        if (rankTxt.isNotEmpty()) text = rankTxt
        visibility = if (rankTxt.isEmpty() || rankTxt == "0") View.GONE else View.VISIBLE
    }

    fun loadStyledColors(context: Context, attrs: AttributeSet?) {
        // Missing attributes default to -1, which is the marker setFlucData checks; the TypedArray
        // is recycled once all three values are read.
        val typedArray: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.StoreRankingView)
        upBgColor = typedArray.getColor(R.styleable.StoreRankingView_fluctUpBg, -1)
        downBgColor = typedArray.getColor(R.styleable.StoreRankingView_fluctDownBg, -1)
        newBgColor = typedArray.getColor(R.styleable.StoreRankingView_fluctNewBg, -1)
        typedArray.recycle()
    }

    fun applyIconDrawable(
        view: AppCompatTextView, @DrawableRes resId: Int, componentIconSize: Float
    ) {
        val icon = ResourcesCompat.getDrawable(view.context.resources, resId, null)
        // Converts dp to pixels for the width and scales the height by the drawable's aspect
        // ratio. For example, 12dp at density 3 gives 36px wide, and a 24x48 drawable then becomes
        // 72px tall.
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, componentIconSize, view.context.resources.displayMetrics
        ).roundToInt().also { iconSize ->
            icon?.run {
                setBounds(
                    0, 0, iconSize, ((intrinsicHeight.toFloat() / intrinsicWidth) * iconSize).roundToInt()
                )
            }
        }

        // setCompoundDrawables draws using the bounds set above rather than the intrinsic size, so
        // the setBounds call is what fixes the icon's size.
        view.setCompoundDrawables(icon, null, null, null)
    }

    fun setData(data: StoreRankingData) {
        setRankData(data)
        setFlucData(data)
        // The description uses the raw rankTxt, which may be null, rather than the empty-string
        // fallback that setRankData uses.
        AccessibilityUtil.setContentDescription(
            this@StoreRankingView, context.getString(R.string.accessibility_unit_ranking, data.rankTxt)
        )
    }

    fun setTextStyle(fontFamily: String, typeface: Int = Typeface.NORMAL) {
        fluctTextView.setTypeface(FontUtils.getFontTypeface(fontFamily), typeface)
        rankTextView.setTypeface(FontUtils.getFontTypeface(fontFamily), typeface)
    }
}
