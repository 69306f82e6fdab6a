/*
 * Wraps a RecyclerView around a single, fixed FlexLayoutManager, loads its FlexView XML attributes
 * into that manager, and forwards the layout properties to it. Column count is stored here and
 * pushed to the manager only when DeviceUtil.isUniversal() is false. In the other case the manager
 * keeps computing its own count.
 */
package com.minolio.base.presentation.common.widget.fv

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView
import unnamed.AppConfig
import unnamed.DeviceUtil
import kr.co.minolio.R

internal open class FlexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val layoutManager = FlexLayoutManager()

    /**
     * The requested count is always kept, so onConfigurationChanged can re-apply it.
     */
    var columnCount: Int = 0
        set(value) {
            field = value
            if (!DeviceUtil.isUniversal()) {
                layoutManager.columnCount = value
            }
        }

    init {
        isNestedScrollingEnabled = false
        applyAttributes(context, attrs)
        // The superclass setter is called directly, because this class's override never installs a
        // manager. Attributes are applied first so the manager is configured before attachment.
        super.setLayoutManager(layoutManager)
    }

    private fun applyAttributes(
        context: Context,
        attrs: AttributeSet?
    ) {
        val attributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.FlexView
        )
        // Mode defaults to 2, the same default the manager itself uses.
        layoutManager.flexLayoutMode = attributes.getInteger(
            R.styleable.FlexView_fv_layoutMode,
            2
        )
        layoutManager.fixAllChildrenHeightWithLargestChild = attributes.getBoolean(
            R.styleable.FlexView_fv_fixAllChildrenHeightWithLargestChild,
            false
        )
        layoutManager.maxLine = attributes.getInteger(
            R.styleable.FlexView_fv_maxLine,
            Int.MAX_VALUE
        )
        layoutManager.verticalGap =
            attributes.getDimensionPixelSize(R.styleable.FlexView_fv_verticalGap, 0)
        layoutManager.horizontalGap =
            attributes.getDimensionPixelSize(
                R.styleable.FlexView_fv_horizontalGap,
                0
            )
        // Assigned through the property, so the DeviceUtil.isUniversal() check also applies to the
        // XML value.
        columnCount = attributes.getInteger(R.styleable.FlexView_fv_columnCount, 0)
        attributes.recycle()
    }

    /**
     * The layout manager is fixed; replacing it fails in debug builds and is ignored otherwise.
     */
    final override fun setLayoutManager(layout: LayoutManager?) {
        if (AppConfig.DEBUG) {
            throw IllegalArgumentException("LayoutManager 변경을 지원하지 않습니다.")
        }
    }

    var fixAllChildrenHeightWithLargestChild: Boolean
        get() = layoutManager.fixAllChildrenHeightWithLargestChild
        set(value) {
            layoutManager.fixAllChildrenHeightWithLargestChild = value
        }

    var flexLayoutMode: Int
        get() = layoutManager.flexLayoutMode
        set(value) {
            layoutManager.flexLayoutMode = value
        }

    var horizontalGap: Int
        @Px
        get() = layoutManager.horizontalGap
        @Px
        set(value) {
            layoutManager.horizontalGap = value
        }

    var maxLine: Int
        get() = layoutManager.maxLine
        set(value) {
            layoutManager.maxLine = value
        }

    var verticalGap: Int
        @Px
        get() = layoutManager.verticalGap
        @Px
        set(value) {
            layoutManager.verticalGap = value
        }

    val isLayoutLimitedByMax: Boolean get() = layoutManager.isLayoutLimitedByMax

    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)
        // A non-null pool makes detached children recycle into it.
        layoutManager.isRecycleChildrenOnDetach = pool != null
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        if (columnCount > 0) {
            // Re-checks DeviceUtil.isUniversal() after a configuration change. Zero makes mode 2
            // compute the count from the first item.
            layoutManager.columnCount = if (DeviceUtil.isUniversal()) 0 else columnCount
        }
    }
}
