/*
 * Turns a trip category response into an ordered list of HolderInfo rows. procCategoryMainDiData
 * walks the response entries in order and sends each one, by dataType, to one add* helper, which
 * appends rows to a shared list. Entries with an unmatched type or a failed cast are skipped. Rows
 * built from content get reaction-log data from reactingLogProvider, keyed by the entry's tareaCd.
 * Some sections end with a fixed-height blank spacer row. procCategoryCornerDiData builds a single
 * product-swipe row for a corner list and falls back to an empty-list row.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.banner.data.entity.BannerList
import com.minolio.feature.abcmm.data.entity.CornrItemList
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripDataListDiData
import com.minolio.feature.nontemplate.trip.category.data.entity.banner.CategoryAdBanrDiData
import com.minolio.feature.nontemplate.trip.category.data.entity.banner.CategoryMainBanrDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.item.TripItemDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.planshop.TripPlanShopDiData
import com.minolio.feature.nontemplate.trip.flight.data.entity.tabitem.TripTabItemDiData
import com.minolio.feature.template.presentation.unit.content.item.TContentItemHolder
import unnamed.ItemViewFactory.Companion.setReacting
import unnamed.CategoryBannerUiMapper.getCategoryMainBanrUiData
import unnamed.ProductUnit as ProductUnitUiData

/**
 * bridgeCallback is handed to the plan-shop and product-swipe builders. isScreenTypePackage is
 * used only by the main-banner mapping.
 */
class TripUnitMapper(
    private val bridgeCallback: ScreenContext,
    private val isScreenTypePackage: Boolean,
    private val reactingLogProvider: ReactingLogProvider,
) {

    /**
     * Appends at most one TripBannerViewHolder row and no spacer. Nothing is added when data.data
     * is null or when getFlightSearchBoxLineBanrUiData returns null for the banner list.
     */
    private fun addAdBanner(
        data: CategoryAdBanrDiData,
        dataList: ArrayList<HolderInfo>,
    ) {
        data.data?.let {
            getFlightSearchBoxLineBanrUiData(it.banrList)?.let { uiData ->
                dataList.add(
                    ItemViewFactory.create(TripBannerViewHolder::class.java, uiData).setReacting(
                        logData = reactingLogProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Appends, in order, an optional title row, the plan-shop rows and a 50-high blank spacer.
     */
    private fun addPlanShop(
        data: TripPlanShopDiData,
        dataList: ArrayList<HolderInfo>,
    ) {
        data.data?.let {
            it.planshopTitle?.let { dataItem ->
                dataList.add(
                    ItemViewFactory.create(BannerListHolder::class.java, dataItem).setReacting(
                        logData = reactingLogProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            // Only the ItemListEvent and SwipeDataEvent shapes add rows here. Log data is written
            // onto the products before the rows that hold them are created.
            getFlightPlanShopUiData(it.planshopList, bridgeCallback)?.let { uiData ->
                when (uiData) {
                    is SwipeEvent.ItemListEvent -> {
                        // The product index restarts at 0 inside each content item, so product log
                        // positions are relative to that item, not to the whole list.
                        uiData.itemList.forEach { contentItem ->
                            contentItem.productList.forEachIndexed { index, uiData ->
                                uiData.logData = reactingLogProvider.makeItemUnitReactBuilder(
                                    data.tareaCd,
                                    uiData.itemUnit,
                                    index
                                )?.get()
                            }
                            // Each content item becomes its own row, and every one of these rows
                            // gets the same section-level log built from tareaCd.
                            dataList.add(
                                ItemViewFactory.create(
                                    TContentItemHolder::class.java,
                                    contentItem
                                ).setReacting(
                                    logData = reactingLogProvider.makeDefaultReactBuilder(
                                        data.tareaCd,
                                        ReactingLogData.DtlInfo("text")
                                    )?.get()
                                )
                            )
                        }
                    }

                    is SwipeEvent.SwipeDataEvent -> {
                        // Two indexes are in use. index is the content item's position and tags
                        // its banner log, while idx is the product's position within that item.
                        uiData.swipeData.dataList.forEachIndexed { index, contentItem ->
                            contentItem.productList.forEachIndexed { idx, uiData ->
                                uiData.logData = reactingLogProvider.makeItemUnitReactBuilder(
                                    data.tareaCd,
                                    uiData.itemUnit,
                                    idx
                                )?.get()
                            }
                            // Kept in swipeLogData, separate from the row-level log, and keyed by
                            // the banner's origin and the item's position.
                            contentItem.swipeLogData = reactingLogProvider.makeBannerListReactBuilder(
                                data.tareaCd,
                                contentItem.banr.origin,
                                index
                            )?.get()
                        }
                        // Added once, after the loop, so all swipe pages share a single
                        // NestedListViewHolder row and a single row log.
                        dataList.add(
                            ItemViewFactory.create(NestedListViewHolder::class.java, uiData.swipeData).setReacting(
                                logData = reactingLogProvider.makeDefaultReactBuilder(
                                    data.tareaCd,
                                    ReactingLogData.DtlInfo("text")
                                )?.get()
                            )
                        )
                    }
                }
            }
            // Sits inside data.data?.let, so the spacer appears whenever the plan-shop payload
            // exists, even if both the title and the plan-shop UI data are absent.
            dataList.add(ItemViewFactory.create(BlankUnitViewHolder::class.java, BlankUnitUiData(height = 50)))
        }
    }

    /**
     * Appends an optional title row. If tab-item UI data exists, it then adds a
     * TripWheelViewHolder row, a product-swipe row and a 50-high spacer.
     */
    private fun addTabItems(
        data: TripTabItemDiData,
        dataList: ArrayList<HolderInfo>,
    ) {
        data.data?.let {
            it.tabItemTitle?.let { dataItem ->
                dataList.add(
                    ItemViewFactory.create(BannerListHolder::class.java, dataItem).setReacting(
                        logData = reactingLogProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            getFlightTabItemUiData(it.tabItemCornrList)?.let { uiData ->
                dataList.add(
                    ItemViewFactory.create(TripWheelViewHolder::class.java, uiData)
                        .setReacting(
                            logData = reactingLogProvider.makeDefaultReactBuilder(
                                data.tareaCd,
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                )
                // Only the first tab's items are mapped into the swipe row at build time. Because
                // safeGet's result is nullable, itemList can be null and is passed on as is.
                val itemList = uiData.tabItemList.safeGet(0)?.itemList

                // When this returns null, no swipe row is added, but the wheel row before it and
                // the spacer after it are still added.
                getSwipeProductUnitData(
                    itemList = itemList,
                    bridgeCallback = bridgeCallback,
                    markType = "COMPACT",
                    null,
                    { holderInfo, index ->
                        val item = holderInfo.data
                        // The callback sets product log data only for ProductUnitUiData entries
                        // and leaves any other holder data's logData untouched.
                        if (item is ProductUnitUiData) {
                            holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                                data.tareaCd,
                                item,
                                index
                            )?.get()
                        }
                    },
                    isAdvertisePv = true
                )?.let { productUnitSwipeEvent ->
                    dataList.add(
                        ItemViewFactory.create(
                            ProdUnitImageSwipeHolder::class.java,
                            productUnitSwipeEvent
                        ).setReacting(
                            logData = reactingLogProvider.makeDefaultReactBuilder(
                                data.tareaCd,
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                    )
                }
                // Unlike in addPlanShop, this spacer is inside the tab-item let. No spacer appears
                // when getFlightTabItemUiData returns null, even if a title row was added.
                dataList.add(
                    ItemViewFactory.create(
                        BlankUnitViewHolder::class.java,
                        BlankUnitUiData(height = 50)
                    )
                )
            }
        }
    }

    /**
     * Adds a RollingBannerHolder row and a 40-high spacer together, only when
     * getCategoryMainBanrUiData returns data. isScreenTypePackage is passed through to that
     * mapping.
     */
    private fun addMainBanner(
        data: CategoryMainBanrDiData,
        dataList: ArrayList<HolderInfo>,
    ) {
        data.data?.let {
            getCategoryMainBanrUiData(it, isScreenTypePackage)?.let { uiData ->
                dataList.add(
                    ItemViewFactory.create(RollingBannerHolder::class.java, uiData)
                        .setReacting(
                            logData = reactingLogProvider.makeDefaultReactBuilder(
                                data.tareaCd,
                                ReactingLogData.DtlInfo("text")
                            )?.get()
                        )
                )
                dataList.add(
                    ItemViewFactory.create(
                        BlankUnitViewHolder::class.java,
                        BlankUnitUiData(height = 40)
                    )
                )
            }
        }
    }

    /**
     * Serves both ITEM_1 and ITEM_2 entries. Adds an optional title row and a product-swipe row,
     * with no trailing spacer, so a following section sits directly below.
     */
    private fun addItemSection(
        data: TripItemDiData,
        dataList: ArrayList<HolderInfo>,
    ) {
        data.data?.let {
            it.itemCornrTitle?.let { title ->
                dataList.add(
                    ItemViewFactory.create(BannerListHolder::class.java, title).setReacting(
                        logData = reactingLogProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
            // Same builder arguments as in addTabItems, except that the item list comes straight
            // from itemCornrList instead of from a tab.
            getSwipeProductUnitData(
                itemList = it.itemCornrList,
                bridgeCallback = bridgeCallback,
                markType = "COMPACT",
                null,
                { holderInfo, index ->
                    val item = holderInfo.data
                    if (item is ProductUnitUiData) {
                        holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                            data.tareaCd,
                            item,
                            index
                        )?.get()
                    }
                },
                isAdvertisePv = true
            )?.let { productUnitSwipeEvent ->
                dataList.add(
                    ItemViewFactory.create(
                        ProdUnitImageSwipeHolder::class.java,
                        productUnitSwipeEvent
                    ).setReacting(
                        logData = reactingLogProvider.makeDefaultReactBuilder(
                            data.tareaCd,
                            ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Returns a new list on each call, and a null dataList gives an empty list. Row order follows
     * entry order. For example, entries [MAIN_BANNER, AD_BANNER] give a rolling banner, a 40
     * spacer and then a banner row, provided each mapping returns data.
     */
    fun procCategoryMainDiData(data: TripDataListDiData): ArrayList<HolderInfo> {
        val dataList = ArrayList<HolderInfo>()
        data.dataList?.forEach {
            // when is used as a statement, so a dataType that matches no branch adds nothing and
            // the loop moves on.
            when (it.dataType) {
                FlightUnitType.MAIN_BANNER.unitType -> {
                    // If an entry's runtime class disagrees with its dataType, the safe cast fails
                    // and return@forEach skips only that entry.
                    addMainBanner(
                        it as? CategoryMainBanrDiData ?: return@forEach,
                        dataList
                    )
                }

                FlightUnitType.TAB_ITEM.unitType -> {
                    addTabItems(
                        it as? TripTabItemDiData ?: return@forEach,
                        dataList
                    )
                }

                FlightUnitType.AD_BANNER.unitType -> {
                    addAdBanner(
                        it as? CategoryAdBanrDiData ?: return@forEach,
                        dataList
                    )
                }

                // Both item types share one mapping, because they are expected to carry the same
                // TripItemDiData class.
                FlightUnitType.ITEM_1.unitType, FlightUnitType.ITEM_2.unitType -> {
                    addItemSection(
                        it as? TripItemDiData ?: return@forEach,
                        dataList
                    )
                }

                FlightUnitType.PLANSHOP.unitType -> {
                    addPlanShop(
                        it as? TripPlanShopDiData ?: return@forEach,
                        dataList
                    )
                }
            }
        }
        return dataList
    }

    /**
     * Always returns one row: the product-swipe row when getSwipeProductUnitData returns data, or
     * else an EmptyListViewHolder row with no data and no reaction log.
     */
    fun procCategoryCornerDiData(data: CornrItemList): HolderInfo {
        return getSwipeProductUnitData(
            itemList = data.itemList,
            bridgeCallback = bridgeCallback,
            markType = "COMPACT",
            null,
            { holderInfo, index ->
                val item = holderInfo.data
                if (item is ProductUnitUiData) {
                    holderInfo.logData = reactingLogProvider.makeProductUnitReactBuilder(
                        data.tareaCd,
                        item,
                        index
                    )?.get()
                }
            },
            isAdvertisePv = true
        )?.let {
            // The row-level log uses the corner list's own tareaCd, like the product logs set in
            // the callback above.
            ItemViewFactory.create(ProdUnitImageSwipeHolder::class.java, it).setReacting(
                logData = reactingLogProvider.makeDefaultReactBuilder(
                    data.tareaCd,
                    ReactingLogData.DtlInfo("text")
                )?.get()
            )
        } ?: ItemViewFactory.create(EmptyListViewHolder::class.java)
    }
}
