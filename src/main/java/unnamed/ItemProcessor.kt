/*
 * Turns brand-store data into ordered lists of HolderInfo rows through three separate entry
 * points: header rows, swipe-filter rows, and the product grid with its count-and-sort banner.
 * Each add step maps source data to UI data and appends a row only if the mapping returned
 * something. Each step also attaches reacting log data from logProvider to the row, and often to
 * each sub-item. bridgeCallback goes both to product unit mapping and to the choice of item view
 * holder.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.ProductUnitHelper.getProductUnitData
import unnamed.FilterItem as LowerFilterItem
import unnamed.ClientModuleUnitType as ClientUnitType

/**
 * data -> view item
 */
class ItemProcessor(
    private val logProvider: ReactingLogProvider,
    private val bridgeCallback: ScreenContext
) {

    /**
     * Returns the count-and-sort banner first, then one row per non-null product in ctgItemList.
     * When data is null the list is empty unless a placeholder applies. For example, data null,
     * hasNext false and isFiltering false gives a single EmptyListViewHolder row.
     */
    fun procItem(
        data: BrandStoreSubCategoryItemDiData?,
        hasNext: Boolean,
        isFiltering: Boolean = false
    ): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()

        val contentList = ArrayList<HolderInfo>()

        data?.let {
            addItemCountAndSortBanner(it, list)
        }

        data?.ctgItemData?.ctgItemList?.forEach {
            it?.let {
                addBasicImageItem(it, contentList)
            }
        }
        // A placeholder is added only when no further page is expected and this page produced no
        // products, so with hasNext true an empty page adds nothing. The check looks at
        // contentList, so a page holding only the banner row still counts as empty.
        if (hasNext.not() && contentList.isEmpty()) {
            if (isFiltering) {
                // The message says that no products match the selected filter, and the second
                // argument is the reset button label.
                contentList.add(ItemViewFactory.create(ResetButtonViewHolder::class.java, getFilterDescriptionUiData(
                    FilterDescriptionDiData("<span style='color:#777777;'><font color='#FF5452'>선택하신 필터</font>와 일치하는 상품이 없습니다.</span>",
                        "초기화"),
                )))
            } else {
                contentList.add(ItemViewFactory.create(EmptyListViewHolder::class.java))
            }
        }

        list.addAll(contentList)
        // list already holds the rows from addAll, so clearing contentList afterwards does not
        // remove them.
        contentList.clear()

        return list
    }

    fun procHeaderItem(data: BrandStoreDiData): ArrayList<HolderInfo> {
        //최상위 헤더 아이템들
        val list = ArrayList<HolderInfo>()
        // Rows appear in call order, but each step adds nothing when its mapper returns null. So
        // the first row, which gets the impression, may come from any of the three.
        addHolidayBanner(data, list)
        addMenuNavigation(data, list)
        addSubMenu(data, list)

        // Only the first header row gets an impression, sent only when it is seen.
        list.firstOrNull()?.logData?.addImpression(0, isAlwaysSend = false)
        return list
    }

    fun procFilterItem(dataList: ArrayList<out BaseClientModuleItemDiData>?): ArrayList<HolderInfo> {
        val list = ArrayList<HolderInfo>()

        dataList?.forEach {
            // An item is kept only when its unit type matches and it is really a
            // SwipeFilterDiData. Anything else, or a null list, adds no rows.
            if (it.unitType == ClientUnitType.SWIPE_FILTER.unitType) {
                (it as? SwipeFilterDiData)?.let { swipeFilterDiData ->
                    addSwipeFilter(swipeFilterDiData, list)
                }
            }
        }

        return list
    }

    private fun addHolidayBanner(brandStoreDiData: BrandStoreDiData, holderList: ArrayList<HolderInfo>) {
        HolidaySubTitleBannerMapper.getHolidaySubTitleBannerUiData(brandStoreDiData.holidaySubTitleBanner)?.let { bannerData ->
            holderList.add(
                ItemViewFactory.create(ItemImageViewHolder::class.java, bannerData).apply {
                    // If makeDefaultReactBuilder returns null, the row is still added, with null
                    // passed to setReacting.
                    advertiseItem = bannerData.origin.getAdvertiseItem()
                    ItemViewFactory.setReacting(
                        this,
                        logProvider.makeDefaultReactBuilder(tareaCd = "00041_000000457", dtlInfo = bannerData.origin.makeReactingDtlInfo())?.get()
                    )
                }
            )
        }
    }

    private fun addMenuNavigation(brandStoreDiData: BrandStoreDiData, holderList: ArrayList<HolderInfo>){
        // Each sibling gets its own log keyed by its display category id, with an always-sent
        // impression. The row itself gets a separate text log.
        getMenuNavigationUiData(brandStoreDiData)?.let { menuNav ->
            menuNav.siblingList.forEach { sibling ->
                sibling.logData = logProvider.makeDefaultReactBuilder(
                    tareaCd = "00041_000000457",
                    dtlInfo = ReactingLogData.DtlInfo(
                        "disp_ctg",
                        sibling.dispCtgId
                    )
                )?.setImpression(isAlwaysSend = true)?.get()
            }
            holderList.add(
                ItemViewFactory.create(CategoryPathViewHolder::class.java, menuNav).apply {
                    ItemViewFactory.setReacting(
                        this,
                        logProvider.makeDefaultReactBuilder(tareaCd = "00041_000000457", dtlInfo = ReactingLogData.DtlInfo("text"))?.get()
                    )
                }
            )
        }
    }

    private fun addSubMenu(brandStoreDiData: BrandStoreDiData, holderList: ArrayList<HolderInfo>){
        getMenuSubUiData(brandStoreDiData.menuSub)?.let { menuSub ->
            menuSub.dataList.forEach {
                // Unlike the navigation siblings, these item logs get no impression set.
                it.logData = logProvider.makeDefaultReactBuilder(tareaCd = "00041_000000457", dtlInfo = ReactingLogData.DtlInfo("disp_ctg", it.menuId))?.get()
            }
            holderList.add(
                ItemViewFactory.create(CategoryGridViewHolder2::class.java, menuSub).apply {
                    ItemViewFactory.setReacting(this, logProvider.makeDefaultReactBuilder(tareaCd = "00041_000000457", dtlInfo = ReactingLogData.DtlInfo("text"))?.get())
                }
            )
        }
    }

    private fun addItemCountAndSortBanner(brandStoreSubCategoryItemDiData: BrandStoreSubCategoryItemDiData, holderList: ArrayList<HolderInfo>) {
        getItemCountAndSortUiData(brandStoreSubCategoryItemDiData)?.let { itemCountAndSort ->

            itemCountAndSort.sortFilterList.forEach {
                // A null unitInx is logged as index -1.
                it.logData = logProvider.makeDefaultReactBuilder(
                    tareaCd = "00001_000000753",
                    dtlInfo = it.origin.getDtlInfo("text").setUnitIndex(it.origin.unitInx ?: -1)
                )?.get()
            }

            holderList.add(
                ItemViewFactory.create(FilterSortHolder::class.java, itemCountAndSort).apply {
                    ItemViewFactory.setReacting(
                        this,
                        logProvider.makeDefaultReactBuilder(
                            tareaCd = "00001_000000753",
                            dtlInfo = ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                }
            )
        }
    }

    private fun addSwipeFilter(swipeFilterDiData: SwipeFilterDiData, holderList: ArrayList<HolderInfo>) {
        val swipeFilterUiData = getSwipeFilterUiData(swipeFilterDiData)
        // Upper and lower lists are indexed separately, so each starts at 0. For example, the
        // first lower item is logged with index 0 even after three upper items.
        swipeFilterUiData.upperFilterList.forEachIndexed { index, item ->
            item.logData = logProvider.makeDefaultReactBuilder(
                tareaCd = swipeFilterDiData.tareaCd,
                dtlInfo = item.origin.getDtlInfo("text").setUnitIndex(index)
            )?.setImpression(isAlwaysSend = true)?.get()
        }
        // Image items take their dtl info from their origin, while text items build one from their
        // title. Either way, the list index is set afterwards.
        swipeFilterUiData.lowerFilterList.forEachIndexed { index, item ->
            item.logData = logProvider.makeDefaultReactBuilder(
                tareaCd = swipeFilterDiData.tareaCd,
                dtlInfo = when(item) {
                    is LowerFilterItem.ImageFilterItem -> item.origin.getDtlInfo("text")
                    is LowerFilterItem.TextFilterItem -> ReactingLogData.DtlInfo("text").setUnitText(UnitTextInfo("text", item.origin.title))
                }.setUnitIndex(index)
            )?.setImpression(isAlwaysSend = true)?.get()
        }

        ItemViewFactory.create(
            FilterViewHolder4::class.java,
            swipeFilterUiData
        ).apply {
            // A null isSticky counts as not sticky.
            isSticky = swipeFilterDiData.isSticky == true
            holderList.add(this)
        }
    }

    private fun addBasicImageItem(itemUnit: ItemUnit, holderList: ArrayList<HolderInfo>) {
        // When getProductUnitData returns null, the product is skipped and no row is added.
        getProductUnitData(itemUnit, bridgeCallback)?.let { productUnitItem ->
            ItemViewFactory.create(
                UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback),
                productUnitItem,
                GridSpanHelper.getSpanCountFromViewType(1)
            ).apply {
                advertiseItem = productUnitItem.getAdvertiseItem()
                val reactBuilder = logProvider.makeDefaultReactBuilder(
                    tareaCd = "00043_000000030",
                    dtlInfo = with(ItemUnitReactHelper) { itemUnit.getDtlInfo() }
                )
                // The builder is filled from itemUnit and given its impression before get() is
                // called, so the built log carries both. Without a builder the row is still added,
                // with null passed to setReacting.
                if (reactBuilder != null) {
                    ItemUnitReactHelper.setReactBuilder(reactBuilder, itemUnit)
                    reactBuilder.setImpression(isAlwaysSend = true)
                }

                // The list receives the value returned by setReacting.
                holderList.add(
                    ItemViewFactory.setReacting(this, reactBuilder?.get())
                )
            }
        }
    }
}
