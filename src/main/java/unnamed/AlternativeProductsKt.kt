/*
 * Turns alternative-product data into a title and a list of narrow-grid image item holders, each
 * with an impression log that is always sent. A null receiver yields null, and a null title
 * becomes an empty string.
 */
package unnamed

import com.api.replace.data.AlternativeDiData
import unnamed.ItemViewFactory.Companion.setReacting
import unnamed.ProductUnitHelper.getProductUnitData

fun AlternativeDiData?.procAlternativeProducts(
    bridgeCallback: ScreenContext,
): Pair2<String, ArrayList<HolderInfo>>? {
    this ?: return null

    val itemList = arrayListOf<HolderInfo>()
    val resultList = this.resultList

    resultList?.let {
        itemList.addAll(
            resultList.asSequence().mapIndexedNotNull { index, item ->
                val product = getProductUnitData(item, bridgeCallback) ?: return@mapIndexedNotNull null
                val builder = UnitViewHolderFactory
                    .getBasicImageItemViewHolder(bridgeCallback)

                // The index comes from the source list, so items dropped for missing product data
                // leave gaps in unitIndex (for example 0 and 2).
                ItemViewFactory
                    .create(builder, product, GridSpanItem.NarrowGridSpan())
                    .setReacting(
                        ReactingBuilders.ItemUnitReactHelper
                            .getReactBuilder(bridgeCallback, "00279_000000030", item, unitIndex = index)
                            .setImpression(
                                isAlwaysSend = true,
                            )
                            .get()
                    )

        })
    }

    return Pair2(this.titleNm ?: "", itemList)
}
