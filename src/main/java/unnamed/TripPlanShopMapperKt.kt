/*
 * Turns trip plan shop responses into HolderInfo rows for a list screen: a sticky category tab
 * holder and one contents holder per plan shop. Each row, and each tab or item inside it, gets
 * reacting log data built from the same code as its section.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.abcmm.presentation.unit.planshopcontents.PlanshopContentsHolder
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanShopList
import com.minolio.feature.nontemplate.trip.planshop.data.entity.TripPlanshopCtgList
import unnamed.ReactingBuilders.ItemUnitReactHelper
import unnamed.ItemViewFactory as HolderInfoFactory

internal fun TripPlanshopCtgList?.procCategory(logProvider: ReactingLogProvider): HolderInfo? {
    if (this == null) return null
    // A null receiver or null UI data from the mapper both give null, meaning no category row.
    val data = getTripPlanShopCategoryUiData(this.ctgList, this.defaultCd)
    return data?.let {
        it.tabList.forEach { tab ->
            tab.logData = logProvider.makeCategoryReactBuilder("00220_000000564", tab)?.get()
        }
        with(HolderInfoFactory) {
            create(StoreTabViewHolder::class.java, it).setReacting(logProvider.makeDefaultReactBuilder("00220_000000564")?.get()).apply { isSticky = true }
        }
    }
}

internal fun TripPlanShopList?.procPlanShopList(bridgeCallback: ScreenContext): ArrayList<HolderInfo> {
    val tempList = ArrayList<HolderInfo>()
    
    // A null receiver or plan shop list gives an empty list; plan shops whose UI data maps to null
    // are skipped.
    this?.planshopList?.forEach { tripPlanshopInfo ->
        getTripPlanshopContentsUiData(tripPlanshopInfo)?.let { tripPlanshopContentsUiData ->
            tripPlanshopContentsUiData.itemList.forEach { item ->
                item.logData = ItemUnitReactHelper.getReactBuilder(bridgeCallback, "00220_000000805", item.itemUnit).setImpression(isAlwaysSend = true).get()
            }
            with(HolderInfoFactory) {
                // Each contents holder uses the wide grid span and logs the plan shop's dispCmptId
                // as detail info.
                tempList.add(create(PlanshopContentsHolder::class.java, tripPlanshopContentsUiData, GridSpanItem.WideGridSpan()).setReacting(
                    ReactingBuilders.createBuilder(
                        bridgeCallback, "00220_000000805").setDtlInfo(ReactingLogData.DtlInfo("pnshop", tripPlanshopInfo.planshop?.dispCmptId)).get()))
            }
        }
    }
    return tempList
}
