/*
 * Attaches a horizontal bounce over-scroll effect to a HorizontalScrollView by wrapping it in the
 * library's adapter and decorator; a null receiver is ignored.
 */
package unnamed

import android.widget.HorizontalScrollView
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.HorizontalScrollViewOverScrollDecorAdapter

fun HorizontalScrollView?.setOverScroll() {
    this?.also {
        HorizontalOverScrollBounceEffectDecorator(
            HorizontalScrollViewOverScrollDecorAdapter(it),
            2.0f,
            0.5f,
            -3.5f
        )
    }

}
