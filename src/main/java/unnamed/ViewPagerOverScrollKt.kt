package unnamed

import androidx.viewpager.widget.ViewPager
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator

/**
 * A null pager is ignored; the decorator is only constructed, never stored.
 */
fun ViewPager?.setOverScroll() {
    this ?: return
    // forward drag ratio, backward drag ratio, decelerate factor
    HorizontalOverScrollBounceEffectDecorator(
        ViewPagerOverscrollAdapter(this),
        2.0f,
        0.5f,
        -3.5f
    )
}
