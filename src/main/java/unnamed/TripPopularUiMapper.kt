/*
 * Turns trip popular-section response data into an ordered, newly created list of HolderInfo rows.
 * procPopularMainDiData keeps only POPULAR_DATA entries and, for each, appends optional title and
 * text tabs, a wheel tab, a gray spacer and then hotel or product cards. procPopuCornerItemDiData
 * builds only the card part for a given tab id. Both card builders fall back to one empty-padding
 * row when there is nothing to show. Title, tab, wheel, card and empty rows carry reacting logs
 * from reactingLogProvider; spacer rows do not.
 */
package unnamed

import androidx.core.content.ContextCompat
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabCornr
import com.minolio.feature.nontemplate.trip.popular.data.entity.TripPopularMain
import com.minolio.feature.nontemplate.trip.popular.data.entity.TripPopularMainDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ProductUnitHelper.getProductUnitData

internal class TripPopularUiMapper(
    private val bridgeCallback: ScreenContext,
    private val reactingLogProvider: ReactingLogProvider
) {
    /**
     * Picks the card type by tab id alone: exactly "hotel" reads data.hotelItemList, and any other
     * id, including an empty string, reads data.itemList; no title, tabs or spacers are added
     * here.
     */
    fun procPopuCornerItemDiData(
        data: TripTabCornr,
        currTabId: String
    ): ArrayList<HolderInfo> {
        val holderList = arrayListOf<HolderInfo>()

        if ("hotel" == currTabId) {
            addHotelItems(holderList, data.hotelItemList)
        } else {
            addProductUnits(holderList, data.itemList)
        }

        return holderList
    }

    /**
     * An entry must both match the POPULAR_DATA unit type and be a TripPopularMainDiData to count.
     * A null dataList or no match gives an empty list, and each matching entry appends its own
     * full block in sequence.
     */
    fun procPopularMainDiData(data: TripDataListDiData, tabId: String?): ArrayList<HolderInfo> {
        val holderList = arrayListOf<HolderInfo>()
        val diDataList = data.dataList
        if (diDataList != null) {
            for (bindingData in diDataList) {
                if (bindingData.dataType == FlightUnitType.POPULAR_DATA.unitType) {
                    if (bindingData is TripPopularMainDiData) {
                        addPopularItems(bindingData, holderList, tabId)
                    }
                }
            }
        }
        return holderList
    }

    /**
     * Nothing is appended when diData.data is null. selectedTabId starts as the caller's tab id
     * and is replaced only when text tabs are built here, so a first load follows the tab the tab
     * data marks as selected.
     */
    private fun addPopularItems(diData: TripPopularMainDiData, holderInfos: ArrayList<HolderInfo>, currTabId: String?) {
        val popularMainData: TripPopularMain? = diData.data

        if (popularMainData != null) {
            var selectedTabId: String? = currTabId

            // Title and text tabs are only shown when no tab has been chosen yet
            if (currTabId.isNullOrEmpty()) {
                // A null title result skips only the title row; the 30-high spacer after it is
                // still added.
                val bannerTitleUizData = getTripBannerTitleUiData(popularMainData.banrTitle, TitleBinder.BannerPlace.POPULAR)
                if (bannerTitleUizData != null) {
                    val titleHolderInfo = ItemViewFactory.create(
                        TitleBinder::class.java, bannerTitleUizData
                    )

                    holderInfos.add(
                        ItemViewFactory.setReacting(
                            titleHolderInfo,
                            reactingLogProvider.makeDefaultReactBuilder(
                                "00219_000000716",
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                    )
                }

                holderInfos.add(
                    ItemViewFactory.create(
                        BlankUnitViewHolder::class.java,
                        BlankUnitUiData(height = 30)
                    )
                )

                // A null selectedTabItem makes selectedTabId null, which later leads to the
                // product branch; the spacer after the tabs is added only together with them.
                val tabItemUiData = getTripTextTabUiData(popularMainData.tabCornrList)
                if (tabItemUiData != null) {
                    selectedTabId = tabItemUiData.selectedTabItem?.tabId

                    val holderInfo = ItemViewFactory.create(
                        TabListViewHolder::class.java, tabItemUiData
                    )
                    holderInfos.add(
                        ItemViewFactory.setReacting(
                            holderInfo,
                            reactingLogProvider.makeDefaultReactBuilder(
                                "00219_000000716",
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                    )

                    holderInfos.add(
                        ItemViewFactory.create(
                            BlankUnitViewHolder::class.java,
                            BlankUnitUiData(height = 30)
                        )
                    )
                }
            }

            // The wheel row is built on every call, whether or not a tab id was passed in.
            val tabUiData = getTripWheelTabItemWithFilterUiData(popularMainData, 200)
            if (tabUiData != null) {
                val holderInfo3 = ItemViewFactory.create(
                    TripWheelViewHolder::class.java, tabUiData
                )
                holderInfos.add(
                    ItemViewFactory.setReacting(
                        holderInfo3,
                        reactingLogProvider.makeDefaultReactBuilder(
                            "00219_000000716",
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }

            // Added whenever popular data exists; its gray200 background is resolved through the
            // activity from bridgeCallback, unlike the plain spacers above.
            val marginTop = BlankUnitUiData(height = 30)
            marginTop.bgColor = ContextCompat.getColor(bridgeCallback.fragmentActivity, R.color.gray200)
            holderInfos.add(
                ItemViewFactory.create(
                    BlankUnitViewHolder::class.java, marginTop
                )
            )

            if ("hotel" == selectedTabId) {
                addHotelItems(holderInfos, popularMainData.hotelItemList)
            } else {
                // Only the first area corner is read; if it yields null, itemList is null and
                // addProductUnits adds the empty-padding row.
                val cornerItemData = safeGet(popularMainData.areaCornrList, 0)
                addProductUnits(holderInfos, cornerItemData?.itemList)
            }
        }
    }

    private fun addHotelItems(holderInfos: ArrayList<HolderInfo>, hotelItemDiDataList: ArrayList<TripHotelItemDiData>?) {
        // The whole chain is null only when getTripHotelItemUiData or its hotelItemList is null,
        // because forEach otherwise returns Unit. An empty but non-null hotel list therefore adds
        // no rows at all, not even the empty-padding row. Items for which create returns null are
        // skipped.
        if (getTripHotelItemUiData(hotelItemDiDataList, bridgeCallback, reactingLogData = this::makeHotelItemReactingLog, startIndex = 0)?.hotelItemList?.forEach { hotelItem ->
                ItemViewFactory.create(
                    HotelProductViewHolder::class.java, hotelItem
                )?.let { holderInfo2 ->
                    ItemViewFactory.setReacting(
                        holderInfo2,
                        hotelItem.reactingLogData
                    )
                }?.let {
                    holderInfos.add(it)
                }
            } == null) {
            val holderInfo3 = ItemViewFactory.create(
                EmptyUnit::class.java, EmptyPaddingUiData()
            )
            holderInfos.add(
                ItemViewFactory.setReacting(
                    holderInfo3,
                    reactingLogProvider.makeDefaultReactBuilder(
                        "00219_000000716",
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }
    }

    /**
     * Serves as the per-item reacting-log factory for getTripHotelItemUiData, building the log
     * from the hotel item's origin and the int it receives, with setImpression(false, true).
     */
    private fun makeHotelItemReactingLog(hotelItem: TripHotelItem, i: Int): ReactingLogData? {
        return this.reactingLogProvider.makeItemUnitReactBuilder("00219_000000716", hotelItem.origin, i)?.setImpression(false, true)?.get()
    }

    /**
     * A null or empty itemList adds one EmptyUnit row instead of cards. Otherwise i starts at 0
     * and goes to both getProductUnitData and the item reacting log, so a card and its log share
     * one index. i still advances when create returns null and that row is dropped; for example,
     * if the second item is dropped, the third card still gets 2.
     */
    private fun addProductUnits(holderInfos: ArrayList<HolderInfo>, itemList: ArrayList<ItemUnit>?) {
        if (itemList != null && itemList.size > 0) {
            val it: Iterator<Any> = itemList.iterator()

            var i = 0
            while (it.hasNext()) {
                val itemUnit = it.next() as ItemUnit
                ItemViewFactory.create(
                    ProductCardViewHolder::class.java, getProductUnitData(itemUnit, bridgeCallback, i)
                )?.let { holderInfo2 ->
                    ItemViewFactory.setReacting(
                        holderInfo2,
                        this.reactingLogProvider.makeItemUnitReactBuilder("00219_000000716", itemUnit, i)?.setImpression(false, true)?.get()
                    )
                }?.let { holderInfos.add(it) }
                ++i
            }
        } else {
            val holderInfo = ItemViewFactory.create(
                EmptyUnit::class.java, EmptyPaddingUiData()
            )
            holderInfos.add(
                ItemViewFactory.setReacting(
                    holderInfo,
                    reactingLogProvider.makeDefaultReactBuilder(
                        "00219_000000716",
                        ReactingLogData.DtlInfo("text")
                    )?.get()
                )
            )
        }
    }
}
