/*
 * Shows or hides an app bar as a RecyclerView or a Compose LazyGridState scrolls, tracking one
 * target at a time through weak references. Vertical deltas from RecyclerScrollListener or
 * NestedScrollHandler add up in one direction until they reach maxScrollDistance, then flip
 * isShowing and run the show or hide callbacks. Flings faster than maxFlingVelocity do the same,
 * and reaching the top shows the bar. Scroll callbacks get an at-top flag plus dx and dy, and
 * state callbacks get RecyclerView scroll-state constants, which the grid path builds itself.
 * updateTarget always detaches the previous target first.
 */
package unnamed

import android.view.ViewConfiguration
import unnamed.OnForceScrollListener as ScrollForceListener
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import androidx.core.view.ViewConfigurationCompat
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import java.lang.ref.WeakReference
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AppBarScrollHelper(target: RecyclerView?) {
	/**
	 * Despite its name, this is the lower bound a fling's speed must exceed to toggle the bar: ten
	 * times the scaled minimum fling velocity.
	 */
	private val maxFlingVelocity: Int
	/**
	 * Distance in pixels that scrolling in one direction must add up to before the bar toggles;
	 * the vertical scroll factor rounded to an Int.
	 */
	private val maxScrollDistance: Int
	private val touchSlop: Int
	/**
	 * Fling listener that was on the RecyclerView before this helper installed its own; onFling
	 * forwards to it and detachTarget puts it back.
	 */
	private var previousFlingListener: RecyclerView.OnFlingListener? = null

	private val scrollListener = RecyclerScrollListener()
	private val flingListener = RecyclerFlingListener()

	private var recyclerViewRef = WeakReference<RecyclerView?>(null)
	private var gridStateRef = WeakReference<LazyGridState?>(null)
	private var scrollJob: Job? = null

	var isShowing = true
		private set
	/**
	 * Pixels scrolled since the last direction change, capped at maxScrollDistance.
	 */
	private var accumulatedScroll = 0
	/**
	 * In the scroll handlers this records the last direction: true after a dy > 0 step, false
	 * after any other step. forceShow also sets it, so a later dy > 0 step keeps the current total
	 * instead of restarting it.
	 */
	private var forcedVisible = false
	private var scrollState = RecyclerView.SCROLL_STATE_IDLE
	/**
	 * Last offset recorded by onStateOffsetChanged, used to measure how far the offset has grown.
	 */
	private var lastOffset = 0

	private val showCallbacks = ArrayList<() -> Unit>()
	private val hideCallbacks = ArrayList<() -> Unit>()
	private val scrollStateCallbacks = ArrayList<(Int) -> Unit>()
	private val scrollCallbacks = ArrayList<(Boolean, Int, Int) -> Unit>()
	val nestedScrollConnection = NestedScrollHandler()

	init {
		// Falls back to the application's activity context when no view is given
		val context = target?.context ?: SsgApplication.sActivityContext
		val configuration = ViewConfiguration.get(context)

		// Example: a minimum fling velocity of 50 px/s gives 500.
		maxFlingVelocity = configuration.scaledMinimumFlingVelocity * 10
		maxScrollDistance = ViewConfigurationCompat.getScaledVerticalScrollFactor(configuration, context).roundToInt()
		touchSlop = configuration.scaledPagingTouchSlop

		updateTarget(target)
	}

	val recyclerView: RecyclerView?
		get() = recyclerViewRef.get()

	val lazyGridState: LazyGridState?
		get() = gridStateRef.get()

	private fun hide() {
		if (isShowing) {
			isShowing = false
			hideCallbacks.forEach { it.invoke() }
		}
	}

	private fun show() {
		if (!isShowing) {
			isShowing = true
			showCallbacks.forEach { it.invoke() }
		}
	}

	/**
	 * Clears the direction state and shows the bar. When asked, it also reports an at-top flag
	 * with zero deltas for whichever target is attached.
	 */
	private fun showAndDispatch(needCallOnScrolled: Boolean) {
		forcedVisible = false
		accumulatedScroll = 0

		show()

		if (needCallOnScrolled) {
			recyclerView?.let { recycler ->
				recycler.post {
					val isScrollAtTop = !recycler.canScrollVertically(-1)
					scrollCallbacks.forEach { callback ->
						callback.invoke(isScrollAtTop, 0, 0)
					}
				}
			}

			lazyGridState?.let { gridState ->
				val isScrollAtTop = gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
				scrollCallbacks.forEach { callback ->
					callback.invoke(isScrollAtTop, 0, 0)
				}
			}
		}
	}

	fun addOnHideCallback(callback: () -> Unit) {
		hideCallbacks.add(callback)
	}

	fun addOnScrollStateChangedCallback(callback: (Int) -> Unit) {
		scrollStateCallbacks.add(callback)
	}

	fun addOnScrolledCallback(callback: (isScrollAtTop: Boolean, dx: Int, dy: Int) -> Unit) {
		scrollCallbacks.add(callback)
	}

	fun addOnShowCallback(callback: () -> Unit) {
		showCallbacks.add(callback)
	}

	/**
	 * Leaves the helper with no target and the scroll state idle; it is safe to call when nothing
	 * is attached.
	 */
	fun detachTarget() {
		recyclerViewRef.get()?.also { recycler ->
			recycler.removeOnScrollListener(scrollListener)

			// Restore the fling listener that was installed before this helper took over
			recycler.onFlingListener = null
			previousFlingListener?.also {
				recycler.onFlingListener = it
				previousFlingListener = null
			}
		}

		recyclerViewRef.clear()
		scrollJob?.cancel()
		scrollJob = null
		gridStateRef.clear()
		scrollState = RecyclerView.SCROLL_STATE_IDLE
	}

	fun forceHide() {
		forcedVisible = false
		accumulatedScroll = 0

		hide()
	}

	fun forceShow() {
		forcedVisible = true
		accumulatedScroll = 0

		show()
	}

	/**
	 * Forces the bar visible once the offset has grown by at least touchSlop since lastOffset.
	 * Example with touchSlop 16 and lastOffset 0: offsets 5 and 10 change nothing, and 20 sets
	 * lastOffset to 20 and shows the bar. A zero or shrinking offset just resets lastOffset.
	 */
	fun onStateOffsetChanged(offset: Int) {
		if (offset != 0 && lastOffset < offset) {
			val verticalAccumulated = offset - lastOffset
			if (verticalAccumulated >= touchSlop) {
				lastOffset = offset
				forceShow()
			}
		} else {
			lastOffset = offset
		}
	}

	fun removeOnHideCallback(callback: () -> Unit) {
		hideCallbacks.remove(callback)
	}

	fun removeOnShowCallback(callback: () -> Unit) {
		showCallbacks.remove(callback)
	}


	fun reset() {
		showAndDispatch(true)
	}

	/** Scrolls the list back to its top and shows the bar again. */
	fun onTopClick() {
		recyclerView?.also { recycler ->
			recycler.stopScroll()
			RecyclerViewScroller.scrollToPosition(recycler, 0, 0)
		}
		reset()
	}

	fun updateTarget(target: RecyclerView?) {
		detachTarget()

		recyclerViewRef = WeakReference(target)
		target?.also { recycler ->
			recycler.addOnScrollListener(scrollListener)

			// Saved only when the current listener isn't this helper's own, so calling
			// updateTarget twice on one view doesn't chain the listener to itself.
			if (recycler.onFlingListener != null && recycler.onFlingListener != flingListener) {
				previousFlingListener = recycler.onFlingListener
			}

			recycler.onFlingListener = flingListener

			// Sends one initial at-top report after the view has had a chance to lay out.
			recycler.post {
				val isScrollAtTop = !recycler.canScrollVertically(-1)
				scrollCallbacks.forEach { callback ->
					callback.invoke(isScrollAtTop, 0, 0)
				}
			}
		}
	}

	/**
	 * The grid gets no scroll events here; they arrive only through nestedScrollConnection, which
	 * the caller must attach with Modifier.nestedScroll.
	 */
	fun updateTarget(target: LazyGridState?, scope: CoroutineScope) {
		detachTarget()

		gridStateRef = WeakReference(target)
		target?.also { gridState ->
			// Reports the idle state once the grid stops scrolling
			scrollJob = scope.launch {
				snapshotFlow { gridState.isScrollInProgress }.collectLatest {
					if (!it && scrollState != RecyclerView.SCROLL_STATE_IDLE) {
						scrollState = RecyclerView.SCROLL_STATE_IDLE
						scrollStateCallbacks.forEach { callback -> callback.invoke(scrollState) }
					}
				}
			}

			val isScrollAtTop = gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
			scrollCallbacks.forEach { callback ->
				callback.invoke(isScrollAtTop, 0, 0)
			}
		}
	}

	inner class RecyclerFlingListener : RecyclerView.OnFlingListener() {

		override fun onFling(velocityX: Int, velocityY: Int): Boolean {
			// The previous listener's return value is ignored.
			previousFlingListener?.onFling(velocityX, velocityY)

			// With no RecyclerView the offset falls back to -1, which counts as at top and shows
			// the bar.
			val isScrollAtTop = (recyclerView?.computeVerticalScrollOffset() ?: -1) <= 0
			when {
				isScrollAtTop -> show()

				velocityY > 0 -> if (!forcedVisible && abs(velocityY) > maxFlingVelocity) hide()
				forcedVisible && abs(velocityY) > maxFlingVelocity -> show()
			}

			// Returning false lets the RecyclerView carry on with its own fling.
			return false
		}
	}

	inner class NestedScrollHandler : NestedScrollConnection {
		override fun onPostScroll(
			consumed: Offset,
			available: Offset,
			source: NestedScrollSource
		): Offset {
			// Negated so that scrolling toward later items gives a positive value, the same sign
			// as dy in RecyclerView.onScrolled.
			val dx = -consumed.x.roundToInt()
			val dy = -consumed.y.roundToInt()

			lazyGridState?.also { gridState ->
				val isScrollAtTop =
					gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0
				scrollCallbacks.forEach { callback ->
					callback.invoke(isScrollAtTop, dx, dy)
				}

				when {
					isScrollAtTop -> showAndDispatch(false)

					dy > 0 -> {
						val absDy = abs(dy)

						// Direction changed: restart accumulating the scrolled distance
						if (!forcedVisible) {
							forcedVisible = true
							accumulatedScroll = 0
						}

						// Example with maxScrollDistance 64: steps of 30, 30 and 30 give 30, 60,
						// then 90 capped to 64, which hides the bar on the third step.
						accumulatedScroll += absDy
						accumulatedScroll = min(maxScrollDistance, accumulatedScroll)

						if (accumulatedScroll == maxScrollDistance) {
							hide()
						}
					}

					else -> {
						val absDy = abs(dy)

						if (forcedVisible) {
							forcedVisible = false
							accumulatedScroll = 0
						}

						accumulatedScroll += absDy
						accumulatedScroll = min(maxScrollDistance, accumulatedScroll)
						if (accumulatedScroll == maxScrollDistance) show()
					}
				}
			}

			// Consumes nothing, so scrolling of the grid and its parents is unchanged.
			return Offset.Zero
		}

		override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
			// Only user input counts as dragging; programmatic or fling-driven scrolls don't raise
			// this state.
			if (source == NestedScrollSource.UserInput && scrollState != RecyclerView.SCROLL_STATE_DRAGGING) {
				scrollState = RecyclerView.SCROLL_STATE_DRAGGING
				scrollStateCallbacks.forEach { callback -> callback.invoke(scrollState) }
			}
			return Offset.Zero
		}

		override suspend fun onPreFling(available: Velocity): Velocity {
			if (scrollState != RecyclerView.SCROLL_STATE_SETTLING) {
				scrollState = RecyclerView.SCROLL_STATE_SETTLING
				scrollStateCallbacks.forEach { callback -> callback.invoke(scrollState) }
			}

			// Same sign flip as in onPostScroll. The result is a velocity in pixels per second and
			// is compared with maxFlingVelocity.
			val dy = -available.y.roundToInt()
			lazyGridState?.also { gridState ->
				when {
					gridState.firstVisibleItemIndex == 0 && gridState.firstVisibleItemScrollOffset == 0 -> show()

					dy > 0 -> if (!forcedVisible && abs(dy) > maxFlingVelocity) hide()
					forcedVisible && abs(dy) > maxFlingVelocity -> show()
				}
			}

			// Returns zero so the grid's fling is left as it is.
			return Velocity.Zero
		}
	}

	inner class RecyclerScrollListener : RecyclerView.OnScrollListener(), ScrollForceListener {
		/**
		 * Lets code outside RecyclerView feed a synthetic scroll through the same logic as a real
		 * one.
		 */
		override fun onForceScroll(recyclerView: RecyclerView, dx: Int, dy: Int) {
			onScrolled(recyclerView, dx, dy)
		}

		override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
			// Scroll events sent while the view is laying out are ignored, so neither callbacks
			// nor visibility change during a layout pass.
			if (recyclerView.isInLayout) return

			val isScrollAtTop = !recyclerView.canScrollVertically(-1)
			scrollCallbacks.forEach { callback ->
				callback.invoke(isScrollAtTop, dx, dy)
			}

			when {
				// This checks the scroll offset, while isScrollAtTop above uses
				// canScrollVertically; both are treated as meaning at top.
				recyclerView.computeVerticalScrollOffset() <= 0 -> showAndDispatch(false)

				dy > 0 -> {
					val absDy = abs(dy)

					// Direction changed: restart accumulating the scrolled distance
					if (!forcedVisible) {
						forcedVisible = true
						accumulatedScroll = 0
					}

					accumulatedScroll += absDy
					accumulatedScroll = min(maxScrollDistance, accumulatedScroll)

					if (accumulatedScroll == maxScrollDistance) {
						hide()
					}
				}

				else -> {
					val absDy = abs(dy)

					if (forcedVisible) {
						forcedVisible = false
						accumulatedScroll = 0
					}

					accumulatedScroll += absDy
					accumulatedScroll = min(maxScrollDistance, accumulatedScroll)
					if (accumulatedScroll == maxScrollDistance) show()
				}
			}
		}

		override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
			// RecyclerView's own states are passed straight through, with none of the
			// deduplication used on the grid path.
			scrollStateCallbacks.forEach { callback -> callback.invoke(newState) }
		}
	}
}
