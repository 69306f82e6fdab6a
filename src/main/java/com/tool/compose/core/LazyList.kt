/*
 * Shows a fragment's view-model list as a lazy vertical grid, with an optional header and footer,
 * sticky rows, pull-to-refresh and paging. List reads holder data from the view model's
 * listAndHasNext LiveData and links each UiItem back to its holder. It picks 4 or 2 columns from
 * the fragment mode and GridSpanHelper, and tracks which stickable item is at the top of the
 * viewport. listImpl then emits the header, the body items and the footer into the grid, using
 * stickyHeader for stickable items and item for the rest. expandLayout lets chosen rows run across
 * the grid's edge padding.
 */
package com.tool.compose.core

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.asFlow
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melvetix.fragment.AbstractGlobalComposableFragment
import com.minolio.base.presentation.BaseFragment
import com.minolio.base.presentation.common.recycler.dynamic.fragment.GnbAppBarContainerFragment
import com.melvetix.vm.GlobalComposableViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlin.math.min
import unnamed.AppFooterUiItem
import unnamed.UnitSetResolver as GridInfoHelper
import unnamed.GridSpanHelper
import unnamed.GridSpanItem
import unnamed.HolderInfo
import unnamed.Pair2
import unnamed.PullToRefresh
import unnamed.PullToRefreshIndicator
import unnamed.findTopMostFragment
import unnamed.rememberPullToRefreshState

/**
 * Composes nothing unless the fragment's enter animation has finished and a view model is present.
 */
@Composable
fun <Intent : Any> List(
    fragment: AbstractGlobalComposableFragment<Intent>,
    modifier: Modifier = Modifier,
    state: LazyGridState = rememberLazyGridState(),
    usePullToRefresh: Boolean = false,
    useLoadMore: Boolean = false,
    headerItem: UiItem<Intent>? = null,
    footerItem: UiItem<Intent>? = remember { AppFooterUiItem() },
) {
    // Runs on every recomposition, so the fragment always refers to the grid state now in use.
    fragment.gridState = state
    // Both values are cached per fragment instance, so later changes to the fragment's grid info
    // are not read until the fragment itself changes.
    val itemProperty = remember(fragment) { fragment.itemProperty }
    val (edgePadding, verticalSpacing) = remember(fragment) {
        val gridInfo = GridInfoHelper.getGridInfo(fragment)
        gridInfo.edge.dp to gridInfo.divider.dp
    }

    // Returns before anything is composed when there is no view model, but only after gridState
    // has been assigned.
    val viewModel = fragment.viewModel ?: return

    val configuration = LocalConfiguration.current
    // Starts at 4 columns only when the fragment is in universal mode and GridSpanHelper also
    // reports universal, and at 2 otherwise.
    val columnCount = remember {
        mutableIntStateOf(if (fragment.isUniversalMode() && GridSpanHelper.isUniversal()) 4 else 2)
    }

    // Reruns on each configuration change. The view model is told only when the count actually
    // flips, for example from 2 to 4, not on every rotation.
    LaunchedEffect(configuration) {
        val newCount = if (fragment.isUniversalMode() && GridSpanHelper.isUniversal()) 4 else 2
        if (columnCount.intValue != newCount) {
            columnCount.intValue = newCount
            viewModel.onConfigurationChanged()
        }
    }

    // Starts from an empty list with no next page until the LiveData first emits.
    val listAndHasNext by viewModel.listAndHasNext.asFlow()
        .collectAsStateWithLifecycle(Pair2(emptyList<HolderInfo>(), false))

    // each ui item keeps a reference to the holder it belongs to
    val holderData = remember(listAndHasNext.first) {
        // Keyed on the list instance. onEach returns that same list, so holderData is the emitted
        // list with holderInfo set as a side effect.
        listAndHasNext.first.onEach { holder -> (holder.data as? UiItem<*>)?.holderInfo = holder }
    }

    var stickyItemKey by remember { mutableStateOf<Any?>(null) }
    // Restarts whenever the grid state, the list or the header or footer items change. The
    // snapshot block re-runs each time layoutInfo changes.
    LaunchedEffect(state, holderData, headerItem, footerItem) {
        snapshotFlow {
            // Nothing is visible (for example, an empty grid), so there is no sticky item.
            val firstVisibleItem = state.layoutInfo.visibleItemsInfo.firstOrNull() ?: return@snapshotFlow null
            if (headerItem != null && headerItem.isStickable && firstVisibleItem.key == headerItem.itemKey) {
                return@snapshotFlow headerItem.itemKey
            }
            // grid positions are shifted by one when a header is present
            val index = firstVisibleItem.index - if (headerItem == null) 0 else 1
            // A footer at the top yields index equal to holderData.size, so it falls through to
            // null.
            if (index >= 0 && index < holderData.size) {
                val uiItem = holderData[index].data as? UiItem<*> ?: return@snapshotFlow null
                if (uiItem.isStickable) uiItem.itemKey else null
            } else {
                null
            }
        }
            .distinctUntilChanged()
            .collect { stickyItemKey = it }
    }

    // Paging and the grid itself both wait for the fragment's enter animation to end.
    if (fragment.isEnterAnimationFinished()) {
        if (useLoadMore) {
            LaunchedEffect(state, viewModel) {
                // combine emits when either source emits. A new page whose hasNext is still true
                // therefore triggers loadData again if the user is still near the end.
                combine(
                    snapshotFlow {
                        // Is -1 when nothing is visible, which makes lastVisibleIndex + 1 zero.
                        val lastVisibleIndex = state.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: -1
                        // Example: with 30 items and a last visible index of 21, (30 - 22 + 1) / 2
                        // = 4, which is below 5, so the grid counts as near the end. At index 20
                        // the result is 5, which is not.
                        val totalItemsCount = state.layoutInfo.totalItemsCount
                        // only a few items remain after the last visible one
                        totalItemsCount != 0 && (totalItemsCount - (lastVisibleIndex + 1) + 1) / 2 < 5
                    }.distinctUntilChanged(),
                    viewModel.listAndHasNext.asFlow().distinctUntilChanged().map { it.second },
                ) { isNearEnd, hasNext -> isNearEnd && hasNext == true }
                    .filter { it }
                    .collect { viewModel.loadData() }
            }
        }

        // The grid is wrapped in a refresh container only when usePullToRefresh is set.
        PullToRefreshLayout(fragment, usePullToRefresh) {
            // The app bar's nested scroll connection is attached only when the top-most fragment
            // is a GnbAppBarContainerFragment.
            val topMostFragment = fragment.findTopMostFragment() as? BaseFragment
            LazyVerticalGrid(
                columns = GridCells.Fixed(columnCount.intValue),
                modifier = modifier
                    .fillMaxSize()
                    .background(Color.White)
                    .then(
                        if (topMostFragment is GnbAppBarContainerFragment) {
                            Modifier.nestedScroll(topMostFragment.baseSlidingHelper.nestedScrollConnection)
                        } else {
                            Modifier
                        }
                    ),
                state = state,
                contentPadding = PaddingValues(edgePadding, 0.dp),
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                content = {
                    listImpl(
                        viewModel, itemProperty, holderData, columnCount.intValue,
                        { _, holder ->
                            val spanItem = holder.spanItem
                            // The span is clamped to the column count: spanSize 4 in a 2-column
                            // grid becomes 2. When the item's universal flag differs from the
                            // fragment's mode, GridSpanHelper.updateSpanItem recomputes the span
                            // first.
                            GridItemSpan(
                                if (fragment.isUniversalMode() == spanItem.isUniversal) {
                                    min(columnCount.intValue, spanItem.spanSize)
                                } else {
                                    min(
                                        columnCount.intValue,
                                        GridSpanHelper.updateSpanItem(spanItem, fragment.isUniversalMode()).spanSize
                                    )
                                }
                            )
                        },
                        headerItem,
                        footerItem,
                        edgePadding,
                        stickyItemKey
                    )
                }
            )
        }
    }
}

// Lets the content run under the grid's horizontal content padding on both sides.
@Composable
private fun expandLayout(edgePadding: Dp, content: @Composable () -> Unit) {
    Layout(
        content = content,
        modifier = Modifier.fillMaxWidth(),
        measurePolicy = remember(edgePadding) {
            MeasurePolicy { measurables, constraints ->
                val horizontalPadding = (edgePadding * 2).roundToPx()
                // Measures only the first child, allowing it to be twice the edge padding wider
                // than the slot, with zero minimum width and height.
                val placeable = measurables[0].measure(
                    constraints.copy(
                        minWidth = 0,
                        maxWidth = constraints.maxWidth + horizontalPadding,
                        minHeight = 0
                    )
                )
                // Reports the widened size. Compose centres a layout wider than its constraints,
                // so the extra width, for example 16dp of padding giving 32dp, spills evenly onto
                // both sides.
                layout(placeable.width, placeable.height) {
                    placeable.placeRelative(0, 0)
                }
            }
        }
    )
}

/**
 * With refresh enabled, pulling past 80dp calls fragment.refreshData.
 */
@Composable
private fun PullToRefreshLayout(
    fragment: AbstractGlobalComposableFragment<*>,
    usePullToRefresh: Boolean,
    content: @Composable () -> Unit
) {
    // Returning early skips the refresh state entirely, so toggling usePullToRefresh changes what
    // this composable remembers.
    if (usePullToRefresh.not()) return content()
    val refreshState = rememberPullToRefreshState(threshold = 80.dp) { fragment.refreshData() }

    PullToRefresh(
        refreshIndicator = { PullToRefreshIndicator(fragment, it) },
        state = refreshState,
        modifier = Modifier.fillMaxSize(),
        content = content,
    )
}

/**
 * Emits the header first, then one entry per holder whose data is a UiItem, then the footer.
 * List's sticky tracking relies on the header taking grid position 0.
 */
private fun <Intent : Any> LazyGridScope.listImpl(
    viewModel: GlobalComposableViewModel<Intent, *>,
    itemProperty: UiItem.ItemArgs,
    holderData: List<HolderInfo>,
    columnCount: Int,
    span: LazyGridItemSpanScope.(Int, HolderInfo) -> GridItemSpan,
    headerItem: UiItem<Intent>?,
    footerItem: UiItem<Intent>?,
    edgePadding: Dp,
    stickyItemKey: Any?
) {
    // handle header and sticky state
    headerItem?.let { addHeader(it, edgePadding, itemProperty, viewModel, columnCount, stickyItemKey) }
    // The index passed to the span lambda is the position in holderData, not the grid position.
    holderData.forEachIndexed { index, holder ->
        val uiItem = holder.data as? UiItem<Intent> ?: return@forEachIndexed
        val spanItem = holder.spanItem

        when {
            // Stickable items take no span argument and are always widened across the edge
            // padding.
            uiItem.isStickable -> stickyHeader(key = uiItem.itemKey, contentType = uiItem::class) {
                // Each time it composes, the item is told whether it is the row currently pinned
                // at the top.
                uiItem.isAttachedToSticky().value = stickyItemKey == uiItem.itemKey
                expandLayout(edgePadding) {
                    uiItem.BuildItem(itemProperty, viewModel::processIntent)
                }
            }

            else -> item(
                key = uiItem.itemKey,
                span = { span(index, holder) },
                contentType = uiItem::class,
            ) {
                // Only GridSpanItem.Expand items run under the edge padding. All other body items
                // stay inside it.
                if (spanItem is GridSpanItem.Expand) {
                    expandLayout(edgePadding) {
                        uiItem.BuildItem(itemProperty, viewModel::processIntent)
                    }
                } else {
                    uiItem.BuildItem(itemProperty, viewModel::processIntent)
                }
            }
        }
    }
    // handle footer and sticky state
    footerItem?.let { addFooter(it, edgePadding, itemProperty, viewModel, columnCount, stickyItemKey) }
}

/**
 * Both branches widen the footer across the edge padding. A non-sticky footer spans every column
 * of the current count.
 */
private fun <Intent : Any> LazyGridScope.addFooter(
    item: UiItem<Intent>,
    edgePadding: Dp,
    itemProperty: UiItem.ItemArgs,
    viewModel: GlobalComposableViewModel<Intent, *>,
    columnCount: Int,
    stickyItemKey: Any?
) = when (item.isStickable) {
    // A stickable footer is pinned like body items and updates its attached flag from
    // stickyItemKey.
    true -> stickyHeader(key = item.itemKey, contentType = item::class) {
        item.isAttachedToSticky().value = stickyItemKey == item.itemKey
        expandLayout(edgePadding) {
            item.BuildItem(itemProperty, viewModel::processIntent)
        }
    }

    else -> item(
        key = item.itemKey,
        span = { GridItemSpan(columnCount) },
        contentType = item::class,
    ) {
        expandLayout(edgePadding) {
            item.BuildItem(itemProperty, viewModel::processIntent)
        }
    }
}

/**
 * Mirrors addFooter, but is emitted before the body, which is what shifts body grid positions by
 * one.
 */
private fun <Intent : Any> LazyGridScope.addHeader(
    item: UiItem<Intent>,
    edgePadding: Dp,
    itemProperty: UiItem.ItemArgs,
    viewModel: GlobalComposableViewModel<Intent, *>,
    columnCount: Int,
    stickyItemKey: Any?
) = when (item.isStickable) {
    // A stickable header is matched by key in List's sticky tracking before any index arithmetic
    // is done.
    true -> stickyHeader(key = item.itemKey, contentType = item::class) {
        item.isAttachedToSticky().value = stickyItemKey == item.itemKey
        expandLayout(edgePadding) {
            item.BuildItem(itemProperty, viewModel::processIntent)
        }
    }

    else -> item(
        key = item.itemKey,
        span = { GridItemSpan(columnCount) },
        contentType = item::class,
    ) {
        expandLayout(edgePadding) {
            item.BuildItem(itemProperty, viewModel::processIntent)
        }
    }
}
