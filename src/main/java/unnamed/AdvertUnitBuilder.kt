/*
 * Base for builders that collect list holders and advertising unit entries for a template screen.
 * Holders are appended to lists the caller passes in, while ad units are written into the shared
 * advertInfo, whose areaid is overwritten by each accepted ad. findUnitDataByType returns null
 * until setConvoyUnitData has supplied the unit type holders.
 */
package unnamed

import com.talmetec.advert.data.entity.AdvertiseItem
import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.lang.ref.WeakReference
import unnamed.ReactingLogProvider as LogProvider

abstract class AdvertUnitBuilder(
    protected val advertInfo: AdvertiseItem,
    protected val sectionHelper: SectionHelper,
    val channelHelper: TemplateChannelHelper,
    val logProvider: LogProvider,
    val bridgeCallback: ScreenContext
) {

    /**
     * Stays null until setConvoyUnitData assigns it, and holds the caller's list by reference.
     */
    private var unitDataList: ArrayList<GnbUnitTypeHolder>? = null

    fun ArrayList<HolderInfo>.addHolder(holderInfo: HolderInfo, areaItem: BaseTemplateItemDiData) {
        add(holderInfo)
    }

    /**
     * The member extension above compiles to the same JVM signature as this method, so a distinct
     * JVM name is needed to avoid a clash.
     */
    @JvmName("addHolderTo")
    fun addHolder(dataList: ArrayList<HolderInfo>, holderInfo: HolderInfo, areaItem: BaseTemplateItemDiData) =
        dataList.addHolder(holderInfo, areaItem)

    fun addCategoryEmpty(dataList: ArrayList<HolderInfo>, areaItem: BaseTemplateItemDiData, tabUiData: WeakReference<RequestItem>?) {
        // If the reference is null or cleared, or the selected item is not a CategoryContainer,
        // the tab name falls back to an empty string.
        val tabItem = (tabUiData?.get()?.selectedItem as? CategoryContainer)?.getOrigin()
        val tabName = tabItem?.dispCtgNm?:""

        dataList.addHolder(ItemViewFactory.create(
            CategoryTabViewHolder2::class.java,
            CategoryEmptyListUiData(tabName)
        ), areaItem)
    }

    /**
     * Returns the first holder whose unit types include the area item's unitType. Returns null
     * when nothing matches or no list has been set.
     */
    fun findUnitDataByType(areaItem: BaseTemplateItemDiData) =
        unitDataList?.find {
            val unitTypes = it.unitType
            unitTypes.any { u -> u.unitType == areaItem.unitType }
        }

    /**
     * A null receiver, or an isAdvertise that is not true, adds nothing. Each accepted ad
     * overwrites areaid, so the last accepted call decides it.
     */
    fun AdvertInfo?.addAdvertUnit(tareaCd: String?) {
        if (this?.isAdvertise == true) {
            // BannerList ads are registered only when both account and bid ids are present
            if(this is BannerList) {
                if(!this.advertAcctId.isNullOrEmpty() && !this.advertBidId.isNullOrEmpty()) {
                    advertInfo.areaid = tareaCd
                    advertInfo.unitinfolist.add(AdvertiseManager.getUnitInfo(this))
                }
            }else {
                advertInfo.areaid = tareaCd
                advertInfo.unitinfolist.add(AdvertiseManager.getUnitInfo(this))
            }
        }
    }

    @JvmName("addAdvertUnitOf")
    fun addAdvertUnit(info: AdvertInfo?, tareaCd: String?) = info.addAdvertUnit(tareaCd)

    fun setConvoyUnitData(unitData: ArrayList<GnbUnitTypeHolder>) {
        this.unitDataList = unitData
    }
}
