/*
 * Turns a history list into adapter row descriptors, choosing a row type from each item's
 * srchDivCd. Every row gets a reacting builder keyed by the item and its index, and an empty
 * placeholder row is used when nothing is produced.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem

fun ArrayList<HistoryItem>?.procHistoryList(bridgeCallback: ScreenContext) : ArrayList<HolderInfo> {

    val builder = ArrayList<HolderInfo>()

    // A null receiver adds no rows, so the result is the single empty placeholder.
    this?.forEachIndexed { index, item ->
        if("70" == item.srchDivCd
            || "71" == item.srchDivCd) {
            item.tripInfo?.let {
                // The UI data is built from the whole item; the non-null tripInfo only serves as
                // the gate.
                val uiData = getHistoryTripUiData(item)

                builder.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(ProductItemViewHolder::class.java, uiData),
                        ReactingBuilders.ItemUnitReactHelper
                            .getReactBuilder(
                                bridgeCallback,
                                "00042_000000455",
                                item,
                                unitIndex = index
                            ).get()
                    )
                )
            }
        } else {
            // Other items are skipped when no product UI data comes back, yet index stays the
            // original list position, so unitIndex can have gaps such as 0, 2.
            getHistoryProductUiData(item, bridgeCallback)?.let {
                builder.add(
                    ItemViewFactory.setReacting(
                        ItemViewFactory.create(ProductCartViewHolder::class.java, it),
                        ReactingBuilders.ItemUnitReactHelper
                            .getReactBuilder(
                                bridgeCallback,
                                "00042_000000455",
                                item,
                                unitIndex = index
                            ).get()
                    )
                )
            }

        }
    }

    if(builder.isEmpty()) {
        builder.add(ItemViewFactory.create(HistoryEmptyViewHolder::class.java))
    }

    return builder
}
