/*
 * Turns swipe filter server data into view data: an upper row of shipping-type filters and a lower
 * list of item-type filters followed by filter-type entries. Null entries are skipped, and a null
 * source list gives an empty row. Each icon filter prefetches both its off and on image URLs while
 * it is built. setDisplayName separately formats a filter-type label with a count.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.swipefilter.CMSwipeFilterDiData
import unnamed.SwipeFilterUpperItemUiData as FilterUpperItemUiData

/**
 * Order matters: every item-type filter comes before every filter-type entry in the single list.
 */
private fun CMSwipeFilterDiData.buildItemFilterUnits() = ArrayList<FilterUiData>().also {
    this.itemTypeFilter?.forEach { filterUnitItem ->
        if (filterUnitItem != null) {
            it.add(FilterUiData.FilterItemUiData(filterUnitItem).also { filter ->
                FrescoImageLoader.prefetch(filter.origin.frontOffImgUrl)
                FrescoImageLoader.prefetch(filter.origin.frontOnImgUrl)
            })
        }
    }
    this.filterList?.forEach { filterType ->
        if (filterType != null) {
            // Every filter-type entry gets the same dtlUrl from the parent data.
            it.add(FilterUiData.FilterTypeUiData(filterType, this.dtlUrl))
        }
    }
}

private fun CMSwipeFilterDiData.buildShopTypeFilterUnits() = ArrayList<FilterUpperItemUiData>().also {
    this.shppTypeFilter?.forEach { filterUnitItem ->
        if (filterUnitItem != null) {
            it.add(FilterUpperItemUiData(filterUnitItem).also { filter ->
                FrescoImageLoader.prefetch(filter.origin.frontOffImgUrl)
                FrescoImageLoader.prefetch(filter.origin.frontOnImgUrl)
            })
        }
    }
}

/**
 * 배송 유형 필터와 아이템 필터로 스와이프 필터 뷰데이터를 구성한다.
 */
fun getCMSwipeFilterUiData(data: CMSwipeFilterDiData): SwipeFilterUiData2 =
    SwipeFilterUiData2(
        data.buildShopTypeFilterUnits(), data.buildItemFilterUnits()
    )

internal fun FilterUiData.FilterTypeUiData.setDisplayName(count: Int) {
    val origin = this.origin
    // A null title becomes an empty string. A title longer than 8 characters keeps its first 8
    // plus "...", so "ABCDEFGHIJ" becomes "ABCDEFGH..." and an 8-character title is kept whole.
    val maxTitleLength = 8
    val truncatedName = (origin.title ?: "").let {
        if (it.length > maxTitleLength) {
            "${it.slice(0 until maxTitleLength)}..."
        } else {
            it
        }
    }

    // A count of 3 gives "ABCDEFGH... 3". Zero or a negative count shows the name alone.
    this.dispName = if (count > 0) {
        "$truncatedName $count"
    } else {
        truncatedName
    }
}
