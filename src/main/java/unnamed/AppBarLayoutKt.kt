package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * True only when attached with an AppBarLayout.Behavior at offset 0; any other layout params or
 * behavior counts as not expanded.
 */
val AppBarLayout.isAppBarExpanded: Boolean
    get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior.let {
        (it is AppBarLayout.Behavior) && it.topAndBottomOffset == 0
    }

/** The behavior's offset: 0 when expanded, down to -totalScrollRange when collapsed; 0 without one. */
val AppBarLayout.currentOffset: Int
    get() = ((layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? AppBarLayout.Behavior)?.topAndBottomOffset ?: 0
