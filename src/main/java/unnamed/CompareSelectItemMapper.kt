/*
 * Turns history items into checkable item rows and skips items the check mapper rejects. A null
 * list, or one where every item is rejected, gives a single empty-view row.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

fun ArrayList<HistoryItem>?.procItemCompareSelect(): ArrayList<HolderInfo> {
    val list = ArrayList<HolderInfo>()

    this?.forEach { item ->
        ProductCheckMapper.getProductCheckUiData(item)?.let {
            list.add(ItemViewFactory.create(CheckableItemViewHolder2::class.java, it))
        }
    }

    if (list.isEmpty()) {
        list.add(ItemViewFactory.create(EmptyViewHolder::class.java))
    }

    return list
}
