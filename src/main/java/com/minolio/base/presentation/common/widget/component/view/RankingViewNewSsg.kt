/*
 * A ranking badge with a rank label and a fluctuation chip next to it. The init block inflates the
 * layout, finds both text views and reads the size and the optional chip colors from the layout
 * attributes. setSize can change the size afterwards. setData fills the rank, then the chip, then
 * the accessibility text. A chip color that was not given in the layout falls back to the color
 * the FlucType supplies.
 */
package com.minolio.base.presentation.common.widget.component.view

import android.content.Context
import android.content.res.ColorStateList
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
import unnamed.ComponentSize
import unnamed.DisplayUtils
import unnamed.FlucSizeType
import unnamed.FlucStatus
import unnamed.FlucType
import kr.co.minolio.R
import unnamed.RankingData
import unnamed.SizeType
import unnamed.ViewUtils

class RankingViewNewSsg @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Both views are looked up in init right after inflate, so they exist before applyAttributes
     * touches their layout params.
     */
    private val rankView: AppCompatTextView
    private val flucView: AppCompatTextView

    @ColorInt
    private var flucBgColor: Int = -1

    // -1 means no color was set in the layout attributes
    @ColorInt
    private var flucUpBgColor: Int = -1

    @ColorInt
    private var flucDownBgColor: Int = -1

    @ColorInt
    private var flucNewBgColor: Int = -1
    /**
     * sizeType sets the height of both views. componentSize sets the rank text size and padding,
     * and flucSizeType sets the chip text size and the icon and padding sizes.
     */
    private var sizeType: SizeType = SizeType.M
    private var componentSize: ComponentSize = ComponentSize.M
    private var flucType: FlucType? = FlucType.UP
    private var flucSizeType: FlucSizeType = FlucSizeType.M

    init {
        inflate(context, R.layout.view_global_ranking_new_ssg, this)
        rankView = findViewById<AppCompatTextView>(R.id.tvRank)
        flucView = findViewById<AppCompatTextView>(R.id.tvFluc)

        applyAttributes(context, attrs)
    }

    /**
     * flucData pairs the chip text (first) with its status (second). When flucData is null nothing
     * is touched, so the chip keeps whatever an earlier setData left in it.
     */
    private fun setFlucData(data: RankingData) {
        data.flucData?.let { it ->
            when (it.second) {
                FlucStatus.UP -> {
                    val type = FlucType.UP
                    type.sizeType = flucSizeType
                    flucBgColor = if (flucUpBgColor != -1) flucUpBgColor else type.getBgColor(context, type)
                    flucType = type
                }
                FlucStatus.DOWN -> {
                    val type = FlucType.DOWN
                    type.sizeType = flucSizeType
                    flucBgColor = if (flucDownBgColor != -1) flucDownBgColor else type.getBgColor(context, type)
                    flucType = type
                }
                FlucStatus.SAME -> {
                    flucType = null
                }
                FlucStatus.NEW -> {
                    val type = FlucType.NEW
                    // A NEW chip has its own size set, so an L view gets NEW_L and any other view
                    // gets NEW_M.
                    type.sizeType = if (flucSizeType == FlucSizeType.L) FlucSizeType.NEW_L else FlucSizeType.NEW_M
                    flucBgColor = if (flucNewBgColor != -1) flucNewBgColor else type.getBgColor(context, type)
                    flucType = type
                }
            }
            // Only SAME leaves flucType null here, which hides the chip. Its text is still
            // assigned below.
            flucType?.let { type ->
                flucView.setFlucIcon(type.iconResId, type.sizeType.iconSize)
                flucView.setTextColor(ContextCompat.getColor(context, type.tintColorResId))
                TextViewCompat.setCompoundDrawableTintList(flucView, ColorStateList.valueOf(ContextCompat.getColor(context, type.tintColorResId)))
                flucView.visibility = VISIBLE
                // The icon and the paddings come from type.sizeType, so they follow the size that
                // was in force when setData ran. A later setSize does not update them.
                flucView.setPadding(
                    DisplayUtils.dpToPx(context, type.sizeType.paddingLeft).roundToInt(), 0,
                    DisplayUtils.dpToPx(context, type.sizeType.paddingRight).roundToInt(), 0
                )
                // For SAME, flucBgColor is not reset, so it keeps the previous color. That is
                // harmless because the chip is hidden.
                flucView.setBackgroundColor(flucBgColor)
            } ?: run {
                flucView.visibility = GONE
            }
            flucView.text = it.first
        }
    }

    private fun setRankData(data: RankingData) {
        var rankTxt = data.rankTxt ?: ""
        // An empty rank leaves the old text in place, but the check below hides the view anyway.
        if (rankTxt.isNotEmpty()) {
            rankView.text = rankTxt
        }
        // A rank of "0" counts as no rank, so the view is hidden just as it is for an empty rank.
        rankView.visibility = if (rankTxt.isEmpty() || rankTxt == "0") {
            GONE
        } else {
            VISIBLE
        }
    }

    fun applyAttributes(context: Context, attrs: AttributeSet?) {
        // The typed array has to stay open until the colors are read, and it is recycled only
        // after the size methods run.
        val ta = context.obtainStyledAttributes(attrs, R.styleable.RankingViewNewSsg)

        val rankingViewSize = ta.getInteger(R.styleable.RankingViewNewSsg_rankingViewSize, 0)

        // Only the value 1 selects L. The default 0 and any other value fall back to M.
        if (rankingViewSize == 1) {
            sizeType = SizeType.L
            componentSize = ComponentSize.L
            flucSizeType = FlucSizeType.L
        } else {
            sizeType = SizeType.M
            componentSize = ComponentSize.M
            flucSizeType = FlucSizeType.M
        }

        flucUpBgColor = ta.getColor(R.styleable.RankingViewNewSsg_flucUpBg, -1)
        flucDownBgColor = ta.getColor(R.styleable.RankingViewNewSsg_flucDownBg, -1)
        flucNewBgColor = ta.getColor(R.styleable.RankingViewNewSsg_flucNewBg, -1)

        applyRankViewSize()
        applyFlucViewSize()

        ta.recycle()
    }

    fun applyFlucViewSize() {
        flucView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, flucSizeType.textSize)
            // Assigning the same params object back to layoutParams makes the view lay out again
            // with the new height. This relies on inflate having given the view its params.
            with(layoutParams) {
                this.height = DisplayUtils.dpToPx(context, sizeType.viewHeight)
                layoutParams = this
            }
        }
    }

    fun applyRankViewSize() {
        rankView.run {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, componentSize.textSize)
            with(layoutParams) {
                this.height = DisplayUtils.dpToPx(context, sizeType.viewHeight)
                layoutParams = this
            }
            val hPadding = DisplayUtils.dpToPx(context, componentSize.hPadding).roundToInt()
            setPadding(hPadding, 0, hPadding, 0)
        }
    }

    fun AppCompatTextView.setFlucIcon(@DrawableRes resId: Int, componentIconSize: Float) {
        val iconDrawable = ResourcesCompat.getDrawable(context.resources, resId, null)
        // The width is fixed in dp, and the height keeps the drawable's aspect ratio. For example,
        // 10dp at density 3 gives 30px wide, and an intrinsic size of 24×16 then gives a height of
        // 20px.
        val widthPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, componentIconSize, context.resources.displayMetrics).roundToInt()
        iconDrawable?.setBounds(0, 0, widthPx, (iconDrawable.intrinsicHeight.toFloat() / iconDrawable.intrinsicWidth * widthPx).roundToInt())
        setCompoundDrawables(iconDrawable, null, null, null)
    }

    fun setData(data: RankingData) {
        setRankData(data)
        setFlucData(data)
        // A null rankTxt is passed as an empty string into the accessibility text.
        ViewUtils.setContentDescription(this, context.getString(R.string.accessibility_unit_ranking, data.rankTxt.orEmpty()))
    }

    fun setSize(sizeType: SizeType) {
        this.sizeType = sizeType

        // Only L maps to the L sizes, and every other SizeType uses M. This matches
        // applyAttributes.
        when (this.sizeType) {
            SizeType.L -> {
                componentSize = ComponentSize.L
                flucSizeType = FlucSizeType.L
            }
            else -> {
                componentSize = ComponentSize.M
                flucSizeType = FlucSizeType.M
            }
        }

        applyRankViewSize()
        applyFlucViewSize()
    }
}
