/*
 * Turns front-end size filter data into view holders and appends them to the caller's list: first
 * a fixed-width chip holder for the size entries, then a size-setting holder that carries the
 * settings URL. Each holder gets log data from the bridge handler, which is read through a
 * property reference every time it is used, so a null handler leaves the log data null.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting.CustomSettingDiData
import com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting.CustomSettingItemDiData
import com.minolio.feature.filter.detail.front.data.entity.unit.size.FilterDetailFrontSizeDiData
import unnamed.ResourceUtil as AppResources
import unnamed.FilterUiMapper as TextFilterUiDataMapper
import unnamed.FilterChipViewHolder as TextFilterHolder
import unnamed.SizeSettingViewHolder as CustomSettingHolder
import kotlin.reflect.KProperty0

class FilterSizeUnitProcessor(private val logProvider: KProperty0<ReactingBridgeHandler?>) {

    fun procInit(
        diData: FilterDetailFrontSizeDiData,
        holderList: ArrayList<HolderInfo>
    ) {
        // Entries whose mySizeYn is true get the "my" badge and all others get null; this runs
        // before the mapper reads the list.
        diData.dataList?.forEach {
            it?.badgeText =
                if (it?.mySizeYn.isTrueY()) AppResources.getString(StringResources.filter_detail_my)
                else null
        }

        val dataList = TextFilterUiDataMapper.getTextFilterUiData(diData.dataList)
        // If the mapper returns null, no chip holder is added, but the setting holder below is
        // still added.
        dataList?.run {
            isFixedWidth = true
            filterList.forEach {
                it.logData = logProvider.get()?.getReactBuilder(it.origin)?.get()
            }

            holderList.add(HolderFactory.create(TextFilterHolder::class.java, this))
        }
        val settingData = getCustomSettingUiData(
            CustomSettingDiData(
                CustomSettingItemDiData(
                    AppResources.getString(StringResources.filter_detail_size_setting),
                    diData.settingUrl
                )
            )
        )
        // The setting holder always comes after the chip holder, and it is skipped only when
        // getCustomSettingUiData returns null.
        settingData?.let { HolderFactory.create(CustomSettingHolder::class.java, it) }?.let {
            it.logData = logProvider.get()?.getReactBuilder(
                ReactingLogData
                    .DtlInfo("text")
                    .setUnitText(
                        UnitTextInfo(
                            "tarea_addt_val",
                            "MY신발사이즈설정"
                        )
                    )
            )?.get()
            holderList.add(it)
        }
    }
}
