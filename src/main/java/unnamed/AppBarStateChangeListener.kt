package unnamed

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Turns the app bar's offset changes into states: expanded at offset 0, collapsed once the whole
 * scroll range is used, idle in between. [onStateChanged] is told only when the state changes,
 * [onStateOffsetChanged] on every offset change.
 */
abstract class AppBarStateChangeListener : AppBarLayout.OnOffsetChangedListener {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private var currentState = State.IDLE

    final override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> State.EXPANDED
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> State.COLLAPSED
            else -> State.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state, verticalOffset)
        }
        onStateOffsetChanged(appBarLayout, state, verticalOffset)
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout?, state: State?, offset: Int)

    abstract fun onStateOffsetChanged(appBarLayout: AppBarLayout?, state: State?, offset: Int)
}
