/*
 * Lays items out in one horizontal row and sizes each item to a third of the usable width, so
 * three items fill the screen. All three layout-param factories pass their result through
 * applyItemWidth, which reads usableWidth afresh on every call.
 */
package com.minolio.feature.template.presentation.unit.premium.together.refresh

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.DensityUtils

class SpanningLinearLayoutManager(private val context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {
    /**
     * Measured from the full display width, not the RecyclerView's own width; e.g. a 1080 px
     * display with no padding and 8 dp = 24 px gives 1056 px.
     */
    val usableWidth: Int
        get() = (DensityUtils.getDisplayWidth(context)
                - getPaddingRight()
                - getPaddingLeft()
                - Math.round(DensityUtils.dpToPxInFloat(context, 8)))

    // Each item takes a third of the usable width.
    fun applyItemWidth(lp: RecyclerView.LayoutParams): RecyclerView.LayoutParams {
        // With 1056 px usable, 1056 / 3f rounds to 352 px per item.
        lp.width = Math.round(usableWidth / 3f)

        return lp
    }

    /**
     * Delegates unchanged, so params that already pass this check are kept without the width being
     * reapplied.
     */
    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        return super.checkLayoutParams(lp)
    }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        val lp = super.generateDefaultLayoutParams()
        return this.applyItemWidth(lp)
    }

    override fun generateLayoutParams(c: Context?, attrs: AttributeSet?): RecyclerView.LayoutParams {
        val lp = super.generateLayoutParams(c, attrs)
        return this.applyItemWidth(lp)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): RecyclerView.LayoutParams {
        val rvlp = super.generateLayoutParams(lp)
        return this.applyItemWidth(rvlp)
    }
}
