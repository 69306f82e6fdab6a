/*
 * Maps an item market response into a screen title and ordered section lists of view-holder
 * entries, giving null when the response or its collection is missing.
 */
package unnamed

import com.environs.SsgApplication
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket

// Builds the title and the section list (top header on init, then the item list) for the item market screen
fun GetItemMarket?.procItemMarketList(isInit : Boolean = true) : Pair2<String, ArrayList<Pair2<ItemMarketSectionType, ArrayList<HolderInfo>?>>>? {
    this?.itemSsgColect?.also { item ->
        var retTitle = item.title ?: SsgApplication.getContext().getString(StringResourceIds.itmk_title)
        var retList = arrayListOf<Pair2<ItemMarketSectionType, ArrayList<HolderInfo>?>>()

        if (isInit) {
            val top = arrayListOf<HolderInfo>()
            top.add(ItemViewFactory.create(ItemImageViewHolder2::class.java, ItemMarketInitUiData(item.itemNm, item.itemImgUrl)))
            top.add(ItemViewFactory.create(FilterSpinnerViewHolder::class.java, item.filterColList))
            retList.add(Pair2(ItemMarketSectionType.TOP, top))
        }

        // A null list adds no ITEM_LIST section, but an empty list still adds one holding only the
        // trailing description row.
        item.itemSsgColectList?.also { list ->
            val mappedList = arrayListOf<HolderInfo>()
            for (mapItem in list) {
                mappedList.add(ItemViewFactory.create(ItemMarketItemViewHolder::class.java, getItemMarketUiData(mapItem)))
            }
            mappedList.add(ItemViewFactory.create(DescViewHolder::class.java, item.hasNextTxt))
            retList.add(Pair2(ItemMarketSectionType.ITEM_LIST,mappedList))
        }
        return Pair2(retTitle, retList)
    }
    return null
}
