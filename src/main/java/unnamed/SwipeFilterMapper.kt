/*
 * Maps swipe filter data to UI data. Shipping-type entries become upper items, and item-type and
 * text entries become filter items; null lists and null entries are skipped. Image-backed entries
 * get off and on color sets from server color strings, each with a local fallback, and both of
 * their front images are prefetched. setDisplayName builds a text filter's label with a count.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData

private fun createFilterItems(data: SwipeFilterDiData): ArrayList<FilterItem> {
    val items = ArrayList<FilterItem>()
    // Image filters are added first and text filters after them, so the list keeps that order.
    data.itemTypeFilter?.filterNotNull()?.forEach {
        items.add(FilterItem.ImageFilterItem(it).apply {
            // Unselected defaults are gray700 text on white with a gray300 outline; selected
            // defaults switch text and outline to gray900.
            normalSet = ButtonColorSet(
                textColor = it.offTextColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray700)),
                fillColor = it.offBgColor.toColorIntSafe(Color.WHITE),
                outlineColor = it.offLineColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray300)),
            )
            selectedSet = ButtonColorSet(
                textColor = it.onTextColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray900)),
                fillColor = it.onBgColor.toColorIntSafe(Color.WHITE),
                outlineColor = it.onLineColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray900)),
            )
            FrescoImageLoader.prefetch(origin.frontOffImgUrl)
            FrescoImageLoader.prefetch(origin.frontOnImgUrl)
        })
    }
    data.filterList?.filterNotNull()?.forEach {
        items.add(FilterItem.TextFilterItem(it, data.dtlUrl))
    }
    return items
}

private fun createShppFilterItems(data: SwipeFilterDiData): ArrayList<SwipeFilterUpperItemUiData> {
    val items = ArrayList<SwipeFilterUpperItemUiData>()
    data.shppTypeFilter?.filterNotNull()?.forEach {
        items.add(SwipeFilterUpperItemUiData(it).apply {
            // Unlike image filters, shipping chips default to a gray150 fill with no outline, and
            // to white text on gray900 when selected.
            normalSet = ButtonColorSet(
                textColor = it.offTextColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray700)),
                fillColor = it.offBgColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray150)),
                outlineColor = it.offLineColor.toColorIntSafe(Color.TRANSPARENT),
            )
            selectedSet = ButtonColorSet(
                textColor = it.onTextColor.toColorIntSafe(Color.WHITE),
                fillColor = it.onBgColor.toColorIntSafe(ResourceUtil.getColor(R.color.gray900)),
                outlineColor = it.onLineColor.toColorIntSafe(Color.TRANSPARENT),
            )
            FrescoImageLoader.prefetch(origin.frontOffImgUrl)
            FrescoImageLoader.prefetch(origin.frontOnImgUrl)
        })
    }
    return items
}

fun getSwipeFilterUiData(data: SwipeFilterDiData): SwipeFilterUiData {
    val shppItems = createShppFilterItems(data)
    val filterItems = createFilterItems(data)
    return SwipeFilterUiData(shppItems, filterItems)
}

/**
 * A zero or negative count shows the label alone; count 3 on "Summer Dresses" gives "Summer D...
 * 3".
 */
fun FilterItem.TextFilterItem.setDisplayName(count: Int) {
    val title = origin.title ?: ""
    // A title over 8 characters keeps its first 8 plus "...", and a null title becomes empty.
    val displayName = if (title.length > 8) title.slice(0..7) + "..." else title
    dispName =
        if (count > 0) "$displayName $count" else displayName
}
