/*
 * Two composable overloads wrap LazyRow. Each decorates the caller's modifier with a horizontal
 * bouncy edge effect and LazyRowDebug, then forwards the remaining settings to LazyRow. The first
 * overload takes raw LazyListScope content. The second builds one entry per UiItem, and each entry
 * renders itself through BuildItem. When no arrangement is given, items are spaced by spacing.size
 * and packed toward End when reverseLayout is true.
 */
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Arrangement.Horizontal
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Vertical
import androidx.compose.ui.Modifier
import com.tool.compose.core.LocalUiItemProperty
import com.tool.compose.core.UiItem

/** Simple alias for a lazy row with local content blocks */
@Composable
fun LocalLazyRow(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: LayoutPadding = SpaceTokenValues(SpacerSize._0),
    spacing: SpacerSize = SpacerSize._0,
    reverseLayout: Boolean = false,
    horizontalArrangement: Horizontal =
        if (!reverseLayout) Arrangement.spacedBy(spacing.size)
        else Arrangement.spacedBy(spacing.size, Alignment.Companion.End),
    verticalAlignment: Vertical = Alignment.Companion.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit
) {
    // The parameter is shadowed so that only the decorated chain reaches LazyRow. LazyRowDebug
    // receives the same state, padding and spacing size that drive the layout.
    val modifier =
        modifier
            .bouncyEdgeEffect(Orientation.Horizontal)
            .LazyRowDebug(state, contentPadding, spacing.size)
    // Arguments are passed by position, so their order must keep matching LazyRow's parameter
    // list.
    LazyRow(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        horizontalArrangement,
        verticalAlignment,
        flingBehavior,
        userScrollEnabled,
        null,
        content
    )
}

/** Simple alias for a lazy row built from ui items */
@Composable
fun <Item : UiItem<Intent>, Intent> LocalLazyRow(
    items: List<Item>,
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    keyOf: (Item.() -> Any)? = null,
    contentType: (Item) -> Any? = { null },
    intentHandler: ((Intent) -> Unit)? = null,
    contentPadding: LayoutPadding = SpaceTokenValues(SpacerSize._0),
    spacing: SpacerSize = SpacerSize._0,
    reverseLayout: Boolean = false,
    horizontalArrangement: Horizontal =
        if (!reverseLayout) Arrangement.spacedBy(spacing.size)
        else Arrangement.spacedBy(spacing.size, Alignment.Companion.End),
    verticalAlignment: Vertical = Alignment.Companion.Top,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    userScrollEnabled: Boolean = true,
    vararg extras: Any,
) {
    // The LazyListScope builder below is not composable, so the composition local is read here and
    // captured for every item.
    val itemArgs = LocalUiItemProperty.current
    // This is the same decoration as the content-lambda overload, so both rows behave alike.
    val modifier =
        modifier
            .bouncyEdgeEffect(Orientation.Horizontal)
            .LazyRowDebug(state, contentPadding, spacing.size)
    // With keyOf left null, items are keyed by position. The default contentType gives every item
    // the same null type.
    LazyRow(
        modifier,
        state,
        contentPadding,
        reverseLayout,
        horizontalArrangement,
        verticalAlignment,
        flingBehavior,
        userScrollEnabled,
        null
    ) {
        // Each item builds itself with the current item properties and the extras
        items(items, keyOf, contentType) { item ->
            item.BuildItem(itemArgs, intentHandler, * extras)
        }
    }
}
