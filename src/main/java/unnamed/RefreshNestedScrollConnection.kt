/*
 * Connects a nested scroll source to pull-to-refresh state. Leftover downward drags pull the
 * header by dragEfficiency, upward drags first push a pulled header back, and a fling sends a
 * displaced header home. During REFRESH, unless canDragWhileRefreshing is true, vertical scroll
 * and fling are swallowed so the content stays put.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

internal class RefreshNestedScrollConnection constructor(
    private val state: RefreshState,
    private val dragEfficiency: Float,
    private val canDragWhileRefreshing: Boolean
) : NestedScrollConnection {
    /**
     * Only user input scrolling up while the header is pulled (d > 0) is consumed; everything else
     * passes through untouched.
     */
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return if (canDragWhileRefreshing || state.contentState.value != RefreshStatus.REFRESH) {
            val d = state.contentOffsetState.value
            if (source == NestedScrollSource.UserInput && available.y < 0 && d > 0) {
                // The header moves by the scroll times dragEfficiency, so d / dragEfficiency of
                // scroll brings it home.
                val realOffset = if (-available.y * dragEfficiency > d) -d / dragEfficiency else available.y
                state.offset(realOffset * dragEfficiency)
                // For example, with d=100, dragEfficiency=0.5 and available.y=-300, realOffset is
                // -200 and the header moves -100 to exactly 0. The content then receives the
                // remaining -100.
                available.copy(x = 0f, y = realOffset)
            } else {
                Offset.Zero
            }
        } else {
            // Reports all vertical scroll as consumed, so nothing below scrolls during a locked
            // refresh.
            available.copy(x = 0f)
        }
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        return if (canDragWhileRefreshing || state.contentState.value != RefreshStatus.REFRESH) {
            // Downward scroll left over after the content has scrolled pulls the header. Amounts
            // of 0.01 or less are reported consumed without moving it.
            if (source == NestedScrollSource.UserInput && available.y > 0) {
                if (available.y > 0.01f) {
                    state.offset(available.y * dragEfficiency)
                }
                available.copy(x = 0f)
            } else {
                Offset.Zero
            }
        } else {
            Offset.Zero
        }
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        return if (canDragWhileRefreshing || state.contentState.value != RefreshStatus.REFRESH) {
            // A header at rest lets the fling pass; otherwise it homes the header and consumes the
            // whole velocity.
            if (state.contentOffsetState.value == 0f) {
                Velocity.Zero
            } else {
                state.offsetHoming()
                available
            }
        } else {
            available
        }
    }
}
