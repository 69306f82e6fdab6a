package unnamed

import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.minolio.viewlib.appbarlayout.AppBarLayout

/**
 * True only when attached with an AppBarLayout.Behavior at offset 0; any other layout params or
 * behavior counts as not expanded.
 */
fun AppBarLayout.isAppBarExpanded(): Boolean {
    return (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior.let {
        (it is AppBarLayout.Behavior) && it.topAndBottomOffset == 0
    }
}
