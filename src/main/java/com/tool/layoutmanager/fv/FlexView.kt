/*
 * Wraps a RecyclerView around one FlexLayoutManager that cannot be replaced, and forwards its
 * settings to it. Construction reads the FlexView XML attributes into the manager, then attaches
 * it through the superclass, since the overridden setLayoutManager does nothing. The requested
 * column count is also kept here. When GridSpanHelper.isUniversal() is true, setColumnCount leaves
 * the manager's count untouched, and a configuration change sets it to 0 so rows wrap by width.
 */
package com.tool.layoutmanager.fv

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppConfig
import unnamed.GridSpanHelper
import kr.co.minolio.R

open class FlexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RecyclerView(context, attrs, defStyleAttr) {

    fun setVerticalGap(@Px gap: Int) {
        flexLayoutManager.verticalGap = gap
    }

    fun setHorizontalGap(@Px gap: Int) {
        flexLayoutManager.horizontalGap = gap
    }

    /**
     * 가로방향에 배치시킬 아이템 개수를 정의한다. Flex 레이아웃 효과를 줄때는 0을 설정하면 된다.
     */
    private var columnCount = 0
    fun setColumnCount(columnCount: Int) {
        this.columnCount = columnCount

        if (!GridSpanHelper.isUniversal()) {
            flexLayoutManager.columnCount = columnCount
        }
    }

    /**
     * 모든 아이템의 높이를 전체 줄 중에서 높이가 가장 높은 아이템의 높이에 맞춘다.
     */
    fun setFixAllChildrenHeightWithLargestChild(value: Boolean) {
        flexLayoutManager.fixAllChildrenHeightWithLargestChild = value
    }

    /**
     * 아이템의 가로 길이를 모두 합쳤을때 전체 가로길이가 레이아웃 가로 길이와 다를경우, 아이템을 어떻게 배치시킬것인지 결정한다.
     * 또한 어떻게 아이템의 Height를 지정할 것인지 결정한다.
     */
    fun setFlexLayoutMode(mode: Int) {
        flexLayoutManager.flexLayoutMode = mode
    }

    /**
     * 최대 몇개의 row를 생성할 것인가.
     */
    fun setMaxLine(maxLine: Int) {
        flexLayoutManager.maxLine = maxLine
    }

    /**
     * maxLine 때문에 일부 아이템이 배치되지 않았는지 여부.
     */
    val isLayoutLimitedByMax: Boolean
        get() = flexLayoutManager.isLayoutLimitedByMax


    /**
     * Declared before init, so it already exists when applyAttributes writes to it.
     */
    private val flexLayoutManager: FlexLayoutManager = FlexLayoutManager()

    init {
        setNestedScrollingEnabled(false)
        // Attributes are applied before the manager is attached to this view.
        applyAttributes(context, attrs)
        super.setLayoutManager(flexLayoutManager)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Only a positive requested count is re-evaluated; the manager gets 0 when
        // GridSpanHelper.isUniversal() is true, otherwise the stored count.
        if (columnCount > 0) {
            flexLayoutManager.columnCount = if (GridSpanHelper.isUniversal()) 0 else columnCount
        }
    }

    /**
     * Any other manager is ignored; debug builds throw, and other builds leave the call without
     * effect.
     */
    final override fun setLayoutManager(layout: LayoutManager?) {
        if (AppConfig.DEBUG)
            throw IllegalArgumentException("LayoutManager 변경을 지원하지 않습니다.")
    }

    /**
     * A supplied pool makes the manager recycle all children when detached from the window, and
     * null turns that off.
     */
    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        flexLayoutManager.isRecycleChildrenOnDetach = pool != null
    }

    /**
     * Defaults match the manager's own defaults; the column count goes through setColumnCount, so
     * the local copy and the GridSpanHelper check apply.
     */
    private fun applyAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FlexView)

        flexLayoutManager.flexLayoutMode =
            typedArray.getInteger(R.styleable.FlexView_fv_layoutMode, 2)

        flexLayoutManager.fixAllChildrenHeightWithLargestChild =
            typedArray.getBoolean(R.styleable.FlexView_fv_fixAllChildrenHeightWithLargestChild, false)

        flexLayoutManager.maxLine = typedArray.getInteger(R.styleable.FlexView_fv_maxLine, Integer.MAX_VALUE)

        flexLayoutManager.verticalGap =
            typedArray.getDimensionPixelSize(R.styleable.FlexView_fv_verticalGap, 0)

        flexLayoutManager.horizontalGap =
            typedArray.getDimensionPixelSize(R.styleable.FlexView_fv_horizontalGap, 0)

        setColumnCount(typedArray.getInteger(R.styleable.FlexView_fv_columnCount, 0))

        typedArray.recycle()
    }
}
