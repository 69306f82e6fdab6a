/*
 * Builds the ordered HolderInfo rows for a brand store list: header rows (holiday banner, menu
 * navigation, sub-menu grid), filter rows (swipe filter, then item-count and sort), and product
 * rows. Each builder maps its data to UI data, attaches log data from
 * logProvider.makeDefaultReactBuilder with a code and a DtlInfo, and wraps the result through
 * ItemViewFactory. filterManager is handed to onInitialSetup of both filter UI objects, and
 * bridgeCallback is used for product conversion and for choosing the product view holder. A
 * missing or unmappable piece of input adds no row and raises no error.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.abcmm.data.entity.module.unit.filterdescription.FilterDescriptionDiData
import com.minolio.feature.brandstore.abcmm.data.entity.BrandStoreDiData
import com.minolio.feature.brandstore.scfilter.categorynew.data.entity.BrandStoreSubCategoryItemNewDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.search.result.data.entity.unit.swipefilter.SwipeFilterDiData

import java.util.ArrayList
import unnamed.CategoryPathViewHolder as MenuNavigationViewHolder
import unnamed.ReactingBuilders as ReactingLogUtil

class BrandStoreItemProcessor(
    private val filterManager: FilterManager,
    private val logProvider: ReactingLogProvider,
    private val bridgeCallback: ScreenContext
) {

    /**
     * Builds product rows and adds one placeholder row only on the last page when nothing was
     * produced: a reset-button row when isFiltering, otherwise an empty-list row.
     */
    fun procItem(
        data: BrandStoreSubCategoryItemNewDiData?,
        hasNext: Boolean,
        isFiltering: Boolean = false
    ): ArrayList<HolderInfo> {
        val result = ArrayList<HolderInfo>()
        val holderList = ArrayList<HolderInfo>()
        // Null entries are skipped, and so are items that addProductHolder cannot convert, so
        // holderList can be shorter than ctgItemList.
        data?.ctgItemData?.ctgItemList?.forEach {
            it?.let { itemUnit ->
                addProductHolder(itemUnit, holderList)
            }
        }

        // Example: hasNext true with no products returns an empty list, while hasNext false,
        // isFiltering false and no products returns exactly one EmptyListViewHolder row.
        if (!hasNext && holderList.isEmpty()) {
            if (isFiltering) {
                val uiData = getFilterDescriptionUiData(FilterDescriptionDiData(
                    text = "<span style='color:#777777;'><font color='#FF5452'>선택하신 필터</font>와 일치하는 상품이 없습니다.</span>",
                    btnTitle = "초기화",
                ))
                holderList.add(
                    ItemViewFactory.create(ResetButtonViewHolder::class.java, uiData)
                )
            } else {
                holderList.add(
                    ItemViewFactory.create(EmptyListViewHolder::class.java)
                )
            }
        }
        // addAll copies the entries into result, so clearing the local holderList afterwards
        // leaves the returned list intact.
        result.addAll(holderList)
        holderList.clear()

        return result
    }

    /**
     * Rows come in a fixed order of banner, menu navigation and sub-menu grid, and each one is
     * left out when its UI mapping returns null.
     */
    fun procHeaderItem(data: BrandStoreDiData): ArrayList<HolderInfo> {
        val result = ArrayList<HolderInfo>()

        addHolidayBannerHolder(data, result)

        addMenuNavigationHolder(data, result)

        addMenuSubHolder(data, result)

        // Only the first row gets an impression at index 0, with isAlwaysSend false, whichever of
        // the three it is; with no rows nothing is logged.
        result.firstOrNull()?.apply {
            logData?.addImpression(0, isAlwaysSend = false)
        }
        return result
    }

    /**
     * Null data gives an empty list; otherwise swipe-filter rows are added before the sort row.
     */
    fun procFilterItem(
        data: BrandStoreSubCategoryItemNewDiData?,
        itemCount: Int
    ): ArrayList<HolderInfo> {
        return ArrayList<HolderInfo>().apply {
            data?.let {
                addFilterHolders(it, this, itemCount)
            }
        }
    }

    private fun addFilterHolders(
        brandStoreItem: BrandStoreSubCategoryItemNewDiData,
        holderList: ArrayList<HolderInfo>,
        itemCount: Int
    ) {
        // filterData may be null, and swipeFilter and sortFilter are each optional on their own,
        // so either row can appear without the other.
        brandStoreItem.filterData.apply {
            this?.swipeFilter?.let {
                addSwipeFilterHolders(it, holderList)
            }
            this?.sortFilter?.let {
                addItemCountSortHolder(it, holderList, itemCount)
            }
        }
    }

    /**
     * The banner row exists only when getHolidaySubTitleBannerUiData returns a value; both its
     * advertiseItem and its log detail come from that value's origin.
     */
    private fun addHolidayBannerHolder(brandStore: BrandStoreDiData, holderList: ArrayList<HolderInfo>) {
        getHolidaySubTitleBannerUiData(brandStore.holidaySubTitleBanner)?.let {

            ItemViewFactory.create(ImageBannerViewHolder::class.java, it).apply {
                advertiseItem = it.origin.getAdvertiseItem()
                ItemViewFactory.setReacting(
                    holderInfo = this,
                    logData = logProvider.makeDefaultReactBuilder(
                        "00041_000000457", it.origin.makeReactingDtlInfo()
                    )?.get()
                )
            }.let { holder ->
                holderList.add(holder)
            }
        }
    }

    /**
     * Each sort option gets its own log data, with unitIndex taken from origin.unitInx or -1 when
     * that is null; the row itself then gets a plain "text" detail under the same code.
     */
    private fun addItemCountSortHolder(
        filterList: ArrayList<FilterUnitItemDiData>,
        holderList: ArrayList<HolderInfo>,
        itemCount: Int
    ) {
        filterList.getItemCountAndSortNewUiData(itemCount)?.apply {
            sortFilterList.forEach {
                it.logData = logProvider.makeDefaultReactBuilder(
                    "00001_000000753",
                    it.origin.getDtlInfo("text").setUnitIndex(it.origin.unitInx ?: -1)
                )?.get()
            }
            // Runs after every option has its log data and before the row is wrapped, which
            // matches the order in addSwipeFilterHolders.
            onInitialSetup(filterManager)
            ItemViewFactory.create(SortFilterViewHolder2::class.java, this).let {
                ItemViewFactory.setReacting(
                    holderInfo = it,
                    logData = logProvider.makeDefaultReactBuilder(
                        "00001_000000753", ReactingLogData.DtlInfo("text")
                    )?.get()
                )
                holderList.add(it)
            }
        }
    }

    /**
     * A row is added only when getProductUnitData returns data. If makeDefaultReactBuilder returns
     * null, the row is still added, just with null logData.
     */
    private fun addProductHolder(itemUnit: ItemUnit, holderList: ArrayList<HolderInfo>) {
        ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback)?.let { data ->
            ItemViewFactory.create(
                UnitViewHolderFactory.getBasicImageItemViewHolder(bridgeCallback), data,
                GridSpanHelper.getSpanCountFromViewType(1)
            ).apply {
                advertiseItem = data.getAdvertiseItem()
            }.let {
                // The helper supplies the detail info and then fills the builder from the same
                // itemUnit, and product impressions are always sent.
                val reactHelper = ReactingLogUtil.ItemUnitReactHelper
                holderList.add(
                    ItemViewFactory.setReacting(
                        holderInfo = it,
                        logData = logProvider.makeDefaultReactBuilder(
                            "00043_000000030",
                            with(reactHelper) { itemUnit.getDtlInfo() }
                        )?.apply {
                            reactHelper.setReactBuilder(this, itemUnit)
                            setImpression(isAlwaysSend = true)
                        }?.get()
                    )
                )
            }
        }
    }

    /**
     * Each sibling gets its own log data keyed by disp_ctg and its dispCtgId, with impressions
     * always sent; the row itself gets a "text" detail without setImpression.
     */
    private fun addMenuNavigationHolder(brandStore: BrandStoreDiData, holderList: ArrayList<HolderInfo>) {
        getMenuNavigationUiData(brandStore)?.let {
            it.siblingList.forEach { sibling ->
                sibling.logData = logProvider.makeDefaultReactBuilder(
                    "00041_000000457",
                    ReactingLogData.DtlInfo("disp_ctg", sibling.dispCtgId)
                )
                    ?.setImpression(isAlwaysSend = true)
                    ?.get()
            }
            ItemViewFactory.create(MenuNavigationViewHolder::class.java, it).let { holder ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        holderInfo = holder,
                        logData = logProvider.makeDefaultReactBuilder(
                            "00041_000000457", ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * Works like the navigation row, but the per-entry log data here never calls setImpression.
     */
    private fun addMenuSubHolder(brandStore: BrandStoreDiData, holderList: ArrayList<HolderInfo>) {
        getMenuSubUiData(brandStore.menuSub)?.let {
            it.dataList.forEach { data ->
                data.logData = logProvider.makeDefaultReactBuilder(
                    "00041_000000457",
                    ReactingLogData.DtlInfo("disp_ctg", data.menuId)
                )?.get()
            }
            ItemViewFactory.create(CategoryGridViewHolder::class.java, it).let { holder ->
                holderList.add(
                    ItemViewFactory.setReacting(
                        holderInfo = holder,
                        logData = logProvider.makeDefaultReactBuilder(
                            "00041_000000457", ReactingLogData.DtlInfo("text")
                        )?.get()
                    )
                )
            }
        }
    }

    /**
     * The upper and lower lists number unitIndex separately from 0; for example, three upper and
     * two lower items get 0, 1, 2 and 0, 1.
     */
    private fun addSwipeFilterHolders(swipeFilter: SwipeFilterDiData, holderList: ArrayList<HolderInfo>) {
        getSwipeFilterUiData(swipeFilter).apply {
            var pos = 0
            upperFilterList.forEach {
                val dtlInfo = it.origin.getDtlInfo("text").setUnitIndex(pos++)
                it.logData = logProvider.makeDefaultReactBuilder(
                    "00001_000000752",
                    dtlInfo
                )?.setImpression(isAlwaysSend = true)?.get()
            }
            // Reset so that the lower list's indexes do not continue from the upper list.
            pos = 0
            // Image items take their detail from origin, and text items build a fresh "text"
            // detail that carries the title as unit text.
            lowerFilterList.forEach { filterItem ->
                val dtlInfo = when (filterItem) {
                    is FilterItem.ImageFilterItem -> filterItem.origin.getDtlInfo("text")
                    is FilterItem.TextFilterItem -> ReactingLogData.DtlInfo("text")
                        .setUnitText(UnitTextInfo("text", filterItem.origin.title))
                }
                filterItem.logData = logProvider.makeDefaultReactBuilder(
                    "00001_000000752",
                    dtlInfo.setUnitIndex(pos++)
                )?.setImpression(isAlwaysSend = true)?.get()
            }

            onInitialSetup(filterManager)
            // The row is sticky only when isSticky is exactly true; null counts as not sticky.
            ItemViewFactory.create(FilterViewHolder4::class.java, this).let { holder ->
                holder.isSticky = swipeFilter.isSticky == true
                holderList.add(holder)
            }
        }
    }
}
