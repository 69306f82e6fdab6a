/*
 * Adapts SwipeBackLayout's listener to a SwipeBackListener, passing on only the finish event and
 * ignoring position changes.
 */
package unnamed

import com.minolio.viewlib.swipecontainer.SwipeBackLayout

class SwipeFinishListener(private val callback: SwipeBackListener) : SwipeBackLayout.OnSwipeBackListener {
    override fun onViewPositionChanged(fractionAnchor: Float, fractionScreen: Float) {

    }

    override fun onFinish() {
        callback.onFinish()
    }

}
