/*
 * Turns a store collection into the rows of a layer list. newInstance puts the display mall, title
 * and reactingDepth1 into the arguments and sets collectionData directly, and setData reads both.
 * setData turns the special stores first and then the seller homes into ListItems, attaches
 * impression-tracking data to each row, and passes all rows to recyclerHelper in one batch.
 */
package com.minolio.feature.search_old.presentation.result.collection

import android.os.Bundle
import com.minolio.base.presentation.BaseFragment
import com.minolio.feature.search_old.data.entity.collection.BaseCollection
import com.minolio.feature.search_old.data.entity.collection.CollectionStoreList
import unnamed.AreaCode
import com.melvetix.data.DisplayMall
import unnamed.ReactingBuilders as ImpressionTracker
import unnamed.ItemCreator
import unnamed.ListItem
import unnamed.ReactDivCode
import com.talmetec.reacting.dao.ReactingLogData.DtlInfo as ReactingUnitBuilder
import unnamed.CommType as SearchEventSection
class StoreLayerFragment : BaseCollectionLayerFragment() {
    override fun setData() {
        // Returns without adding rows when the data is not a CollectionStoreList or its dataList
        // is empty.
        val collectionData = this.collectionData as? CollectionStoreList
        if (collectionData == null || collectionData.dataList.isEmpty()) return

        val items = mutableListOf<ListItem>()
        // Becomes an empty string when there are no arguments or the key is missing.
        val tareaCd1 = arguments?.getString("reactingDepth1", "") ?: ""
        // For a collection type of "store", this gives "컬렉션_레이어_store".
        val tareaCd3 = String.format("컬렉션_레이어_%s", collectionData.collectionType.type)
        // The unit index keeps counting from the special stores on into the seller homes
        var index = 0

        collectionData.specialStoreList?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    // Special stores are created with type 16, the same value that viewType
                    // returns.
                    val listItem = ItemCreator.create(16, item, tareaCd1, tareaCd3, "공식스토어_클릭")
                    val reactingUnitBuilder = ImpressionTracker.ReactBuilder(this, "00001_000000019", ReactingUnitBuilder("specialStore", item.spcshopNm).setUnitIndex(index), SearchEventSection.SRCHWD, collectionData.query)
                            .setSiteNo(displayMall.origin)
                            .setImpression(isAlwaysSend = true)
                            .setSrchRsvDivCd(ReactDivCode._10)
                    // The old-style area code joins tareaCd3 and the click label with "|", giving
                    // for example "컬렉션_레이어_store|공식스토어_클릭".
                    ItemCreator.setReacting(listItem, reactingUnitBuilder
                                .setTareaCdOld(AreaCode(tareaCd1, "$tareaCd3|공식스토어_클릭")).get())
                    items.add(listItem)
                    index++
                }
            }
        }

        collectionData.sellerHomeList?.let {
            if (it.isNotEmpty()) {
                for (item in it) {
                    // Seller homes use type 17.
                    val listItem = ItemCreator.create(17, item, tareaCd1, tareaCd3, "스토어_클릭")
                    // The first seller home's unit index equals the number of special stores, so
                    // three special stores give it index 3.
                    val reactingUnitBuilder = ImpressionTracker.ReactBuilder(this, "00001_000000019", ReactingUnitBuilder("store", item.selrhTitleNm).setUnitIndex(index), SearchEventSection.SRCHWD, collectionData.query)
                            .setSiteNo(displayMall.origin)
                            .setImpression(isAlwaysSend = true)
                            .setSrchRsvDivCd(ReactDivCode._10)
                    ItemCreator.setReacting(listItem, reactingUnitBuilder
                                .setTareaCdOld(AreaCode(tareaCd1, "$tareaCd3|스토어_클릭")).get())
                    items.add(listItem)
                    index++
                }
            }
        }

        // Rows are added with false and appear only after notifyAdapter runs.
        recyclerHelper.addItems(items, false)
        recyclerHelper.notifyAdapter()
    }

    override val viewType: Int
        get() = 16

    companion object {
        @JvmStatic
        fun newInstance(displayMall: DisplayMall, title: String, dataList: BaseCollection<*>, reactingDepth1: String): StoreLayerFragment {
            val args: Bundle = BaseFragment.createBundle(displayMall)
            args.putString("title", title)
            args.putString("reactingDepth1", reactingDepth1)

            return StoreLayerFragment().apply {
                collectionData = dataList
                arguments = args
            }
        }
    }
}
