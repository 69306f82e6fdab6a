/*
 * Builds the lists of HolderInfo rows for a plan-shop detail screen: empty placeholder, title,
 * header, category tabs, spacers and product rows. Each builder wraps view-holder data through
 * ItemViewFactory.create. Where a row is logged, it also attaches a reacting log through
 * ItemViewFactory.setReacting, using a builder from ReactingLogProvider. The page-dependent
 * builders emit rows only when pageIndex is 1, so the title and the placeholder appear once, at
 * the top of the first page. Later pages get an empty list or null instead.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopItemInfo
import com.minolio.feature.nontemplate.planshopdetail.data.entity.PlanShopThemeItem
import com.minolio.feature.nontemplate.trip.abcmm.data.entity.TripHotelItemDiData
import unnamed.BlankUnitViewHolder as SpaceUnit
import unnamed.PlanShopDetailTitleFactory.getPlanShopDetailTitleData

/**
 * Returns an empty list for any page other than 1, so the placeholder is added only on the first
 * page.
 */
fun procItemEmpty(pageIndex: Int): ArrayList<HolderInfo> {
    return arrayListOf<HolderInfo>().apply {
        if (pageIndex == 1) {
            add(getPlanShopDetailItemEmpty())
        }
    }
}

fun getPlanShopDetailItemEmpty(): HolderInfo {
    return ItemViewFactory.create(PlaceholderViewHolder3::class.java)
}

fun getPlanShopDetailHotelItemList(
    holderInfoList: ArrayList<HolderInfo>,
    itemList: ArrayList<TripHotelItemDiData>?,
    bridgeCallback: ScreenContext,
    logDataBuilder: ReactingLogProvider
) {
    // The -1 and the per-item lambda are passed to getTripHotelItemUiData. The lambda builds an
    // always-sent impression log for items that carry a productUnit and yields null for the rest.
    // If the result or its hotelItemList is null, nothing is added.
    getTripHotelItemUiData(
        itemList,
        bridgeCallback,
        -1,
        { item, position ->
            item.productUnit?.let { productUnit ->
                logDataBuilder.makeProductUnitReactBuilder("00059_000000716", productUnit, position)
                    ?.setImpression(isAlwaysSend = true)
                    ?.get()
            }
        }
    )?.hotelItemList?.forEach {
        // Each hotel row gets the reacting log data prepared on its own item.
        holderInfoList.add(
            ItemViewFactory.setReacting(
                ItemViewFactory.create(HotelProductViewHolder::class.java, it),
                it.reactingLogData
            )
        )
    }
}

fun addPlanShopItemUnitList(
    holderInfoList: ArrayList<HolderInfo>,
    itemList: ArrayList<TripHotelItemDiData>?,
    bridgeCallback: ScreenContext,
    logDataBuilder: ReactingLogProvider
) {
    val units = ProductUnitHelper.getProductUnitDataList(itemList, bridgeCallback)
    units.takeIf { it.isNotEmpty() }?.let {
        // Each unit becomes a narrow-grid row. Its view holder type comes from
        // getBasicImageItemViewHolder, and its always-sent impression log is built from that same
        // unit.
        it.forEach { unit ->
            holderInfoList.add(
                ItemViewFactory.create(
                    getBasicImageItemViewHolder(bridgeCallback),
                    unit,
                    GridSpanItem.NarrowGridSpan()
                ).let {
                    ItemViewFactory.setReacting(
                        it,
                        logDataBuilder.makeProductUnitReactBuilder("00059_000000716", unit)
                            ?.setImpression(isAlwaysSend = true)
                            ?.get()
                    )
                }
            )
        }
    }
}

/**
 * A null receiver is allowed; its itemList is then passed on as null.
 */
fun PlanShopItemInfo?.procItems(
    bridgeCallback: ScreenContext,
    logProvider: ReactingLogProvider
): ArrayList<HolderInfo> {
    return arrayListOf<HolderInfo>().apply {
        addPlanShopItemUnitList(
            this,
            this@procItems?.itemList,
            bridgeCallback,
            logProvider
        )
    }
}

/**
 * Builds a spacer row whose height is padding; bgColor is assigned onto the config afterwards and
 * defaults to white.
 */
fun createBgItem(padding: Int, @ColorInt bgColor: Int = Color.WHITE): HolderInfo {
    return ItemViewFactory.create(
        SpaceUnit::class.java,
        SpaceUnitConfig(height = padding).let { config ->
            config.bgColor = bgColor
            config
        }
    )
}

fun procTripTitle(pageIndex: Int, data: PlanShopThemeItem): ArrayList<HolderInfo>? {
    // On page 1 this yields the title row followed by a spacer of height 40; other pages get null
    // rather than an empty list.
    return if (pageIndex == 1) arrayListOf<HolderInfo>().apply {
        add(getPlanShopDetailTitle(data))
        createBgItem(40).also {
            add(it)
        }
    } else null
}

fun procTitle(pageIndex: Int, data: PlanShopThemeItem): HolderInfo? {
    // Uses the same page rule as procTripTitle, but without the spacer.
    return if (pageIndex == 1) getPlanShopDetailTitle(data) else null
}

fun getPlanShopDetailTitle(data: PlanShopThemeItem): HolderInfo {
    return ItemViewFactory.create(
        TitleViewHolder::class.java,
        getPlanShopDetailTitleData(data.themeNm)
    )
}

fun PlanShopInfo?.procPlanShopHeader(): HolderInfo? {
    // A null PlanShopInfo gives no header row.
    return this@procPlanShopHeader?.let {
        ItemViewFactory.create(
            PlanShopHeaderViewHolder::class.java,
            getPlanShopDetailHeader(it)
        )
    }
}

fun PlanShopInfo?.procThemeListCategory(
    selectedThemeId: String?,
    logProvider: ReactingLogProvider
): HolderInfo? {
    return this?.let {
        // Returns null when the receiver is null or getPlanShopDetailCategoryUiData returns null
        // for the selected theme.
        getPlanShopDetailCategoryUiData(it, selectedThemeId)?.let { data ->
            data.tabList.forEach { tab ->
                tab.logData = logProvider.makeCategoryReactBuilder("00059_000000715", tab)
                    ?.setImpression(isAlwaysSend = true)
                    ?.get()
            }
            // Each tab already carries its own always-sent impression log, while the tab row as a
            // whole gets the default react log built from the same code.
            ItemViewFactory.setReacting(
                ItemViewFactory.create(
                    StoreTabViewHolder::class.java,
                    data
                ),
                logProvider.makeDefaultReactBuilder("00059_000000715")?.get()
            ).also {
                it.isSticky = true
            }
        }
    }
}
