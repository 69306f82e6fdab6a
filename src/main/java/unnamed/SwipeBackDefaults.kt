/*
 * Default swipe-back settings: drag from the left, with a left offset of 100.
 */
package unnamed

import com.minolio.viewlib.swipecontainer.SwipeBackLayout

val defaultDragDirection = SwipeBackLayout.DragDirection.LEFT
const val defaultOffsetLeft = 100
