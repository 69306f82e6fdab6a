/*
 * Builds a pull-to-refresh container as a single Layout with the refresh indicator as its first
 * child and the content as its second. A nested-scroll connection built from the same RefreshState
 * is attached to the Layout. The measure policy fits the container to the content and places the
 * indicator at the top. It then shifts the content down by the state's content offset. It also
 * seeds the state's content threshold from the indicator height. rememberPullToRefreshState turns
 * an optional Dp threshold into pixels and creates the state that both the connection and the
 * layout read.
 */
package unnamed

import androidx.compose.foundation.clipScrollableContainer
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

@Composable
fun PullToRefresh(
    refreshIndicator: @Composable (RefreshState) -> Unit,
    state: RefreshState,
    modifier: Modifier = Modifier,
    dragEfficiency: Float = 0.35f,
    scrollable: Boolean = false,
    canDragWhileRefreshing: Boolean = false,
    content: @Composable () -> Unit
) {
    // used for nested, currently we only support vertical nested
    val nestedConnection = rememberPullToRefreshNestedScrollConnection(
        state = state,
        dragEfficiency = dragEfficiency,
        canDragWhileRefreshing = canDragWhileRefreshing
    )
    // Keyed on state only, so the policy is rebuilt when a different RefreshState instance is
    // passed and kept otherwise.
    val measurePolicy = remember(state) {
        MeasurePolicy { measurables, constraints ->
            val contentPlaceable = measurables[1].measure(
                constraints.copy(
                    minWidth = 0,
                    minHeight = 0
                )
            )
            // The indicator may grow to any height but never wider than the content.
            val indicatorPlaceable = measurables[0].measure(
                Constraints(
                    minHeight = 0,
                    maxHeight = Constraints.Infinity,
                    maxWidth = contentPlaceable.width
                )
            )
            // Zero means the threshold is unset. On the first measure, an indicator measuring 120
            // px sets it to 120f, and later measures leave that value alone.
            if (state.contentThresholdState.floatValue == 0f) {
                state.contentThresholdState.floatValue = indicatorPlaceable.height.toFloat()
            }

            // The content is placed after the indicator, so it draws over it until the offset
            // moves it down. An offset of 80.6 rounds to 81 px.
            layout(contentPlaceable.width, contentPlaceable.height) {
                val contentOffset = state.contentOffsetState.value.roundToInt()
                indicatorPlaceable.placeRelative(0, 0)
                contentPlaceable.placeRelative(0, contentOffset)
            }
        }
    }
    // The vertical clip keeps content that is pushed down by the offset from drawing past the
    // container's edges.
    Layout(
        content = {
            refreshIndicator(state)
            if (scrollable) {
                // In scrollable mode the content gets its own vertical scroll state, and its
                // scroll deltas reach the connection through nested scrolling.
                Box(
                    Modifier.verticalScroll(rememberScrollState())
                ) {
                    content()
                }
            } else {
                content()
            }
        },
        modifier = modifier
            .nestedScroll(
                nestedConnection
            )
            .clipScrollableContainer(Orientation.Vertical),
        measurePolicy = measurePolicy
    )
}

@Composable
fun rememberPullToRefreshNestedScrollConnection(
    state: RefreshState,
    dragEfficiency: Float,
    canDragWhileRefreshing: Boolean
): NestedScrollConnection {
    // There is no key, so later changes to state, dragEfficiency or canDragWhileRefreshing do not
    // reach the connection.
    return remember {
        RefreshNestedScrollConnection(
            state = state,
            dragEfficiency = dragEfficiency,
            canDragWhileRefreshing = canDragWhileRefreshing
        )
    }
}

@Composable
fun rememberPullToRefreshState(
    scope: CoroutineScope = rememberCoroutineScope(),
    threshold: Dp? = null,
    onRefreshListener: (RefreshState) -> Unit
): RefreshState {
    val density = LocalDensity.current
    // A null threshold stays null. A non-null threshold is reconverted whenever the Dp value or
    // the density changes.
    val pxThreshold = remember(threshold, density) {
        threshold?.let {
            with(density) { it.toPx() }
        }
    }
    // The state is created once with the first scope, pixel threshold and listener, and later
    // values are not applied.
    return remember {
        RefreshState(scope, pxThreshold, onRefreshListener)
    }
}
