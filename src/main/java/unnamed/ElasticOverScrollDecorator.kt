package unnamed

import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import me.everything.android.ui.overscroll.HorizontalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.IOverScrollDecor
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper
import me.everything.android.ui.overscroll.VerticalOverScrollBounceEffectDecorator
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter
import me.everything.android.ui.overscroll.adapters.RecyclerViewOverScrollDecorAdapter

/**
 * Vertical bounce decorator whose view never moves further than [mMaxOverscrollY] px from its
 * rest position; 0 or less leaves the drag unlimited. The listeners still hear the full drag
 * offset, so a pull-to-refresh can tell how far the finger went.
 */
class ElasticOverScrollDecorator(
    viewAdapter: IOverScrollDecoratorAdapter,
    @JvmField var mMaxOverscrollY: Float,
) : VerticalOverScrollBounceEffectDecorator(viewAdapter) {

    override fun translateView(view: View, offset: Float) {
        super.translateView(view, limit(offset))
    }

    override fun translateViewAndEvent(view: View, offset: Float, event: MotionEvent) {
        val limited = limit(offset)
        // The event is moved by the part of the offset the view really took.
        super.translateViewAndEvent(view, limited, event)
    }

    private fun limit(offset: Float): Float {
        val max = mMaxOverscrollY
        if (max <= 0f) {
            return offset
        }
        return offset.coerceIn(-max, max)
    }
}

/**
 * Attaches a bounce over-scroll to this list: [OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL]
 * gives the library's horizontal bounce, any other value a vertical [ElasticOverScrollDecorator]
 * held to [maxOverscrollY] px.
 */
fun RecyclerView.setUpOverScroll(orientation: Int, maxOverscrollY: Int): IOverScrollDecor {
    val adapter = RecyclerViewOverScrollDecorAdapter(this)
    return if (orientation == OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL) {
        HorizontalOverScrollBounceEffectDecorator(adapter)
    } else {
        ElasticOverScrollDecorator(adapter, maxOverscrollY.toFloat())
    }
}
