package com.minolio.feature.product.unit.progressbar.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.GridSpacingDecoration2
import kr.co.minolio.R
import unnamed.toPx

/**
 * 최대 높이 제한 RecyclerView (기본 2행)
 * maxRows 만큼만 표시
 * 스크롤 가능
 */
@Suppress("LeakingThis")
class MaxHeightRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    var maxRows: Int = 2

    init {
        attrs?.let {
            // 속성 읽기 (필요 시)
            val ta = context.obtainStyledAttributes(
                it,
                R.styleable.MaxHeightRecyclerView
            )
            try {
                maxRows = ta.getInteger(
                    R.styleable.MaxHeightRecyclerView_maxRows,
                    maxRows
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if reading maxRows
                // throws.
                ta.recycle()
            }
        }
    }

    /**
     * 모든 GridSpacingDecoration의 하단 여백 총합 계산
     */
    private fun getTotalBottomSpace(): Int {
        var totalSpace = 0

        for (i in 0 until itemDecorationCount) {
            val decoration = getItemDecorationAt(i)
            if (decoration is  GridSpacingDecoration2) {
                // Only GridSpacingDecoration2 spacing counts toward the limit. Other decorations
                // add nothing.
                totalSpace += decoration.bottomSpace
            }
        }

        return totalSpace
    }

    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        super.onMeasure(widthSpec, heightSpec)

        // Until a child is laid out there is no row height to measure against, so the height from
        // super is kept.
        if (childCount == 0) return

        // 첫 번째 아이템 높이 기준
        val firstChild = getChildAt(0)
        // Every row is assumed to be as tall as the first child.
        val itemHeight = firstChild.measuredHeight

        // 모든 Decoration의 하단 여백 총합
        val totalBottomSpace = getTotalBottomSpace()

        // 최대 높이 계산 (아이템 높이 * maxRows + 하단 여백 * maxRows)
        val maxHeight = itemHeight * maxRows + totalBottomSpace * maxRows
        val footer = 20.toPx().roundToInt()

        // 실제 높이가 더 크면 제한
        if (measuredHeight > maxHeight) {
            // The footer is added only when clamping. With itemHeight 100, bottomSpace 8 and
            // maxRows 2, the limit is 216, so a 300px list measures 216 plus footer. A shorter
            // list keeps its own height.
            setMeasuredDimension(measuredWidth, maxHeight + footer)
        }
    }
}
