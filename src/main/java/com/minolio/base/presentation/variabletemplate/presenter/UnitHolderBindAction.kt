/*
 * Attaches reacting log data to each holder as the swipe unit binds it, choosing the builder by
 * the holder's data type. A product unit is first set up as an advertise item when the presenter
 * says it is one. It then gets an impression log marked to always send, with the brand id added. A
 * more-button holder gets a text log with the unit index and brand id, and holders of any other
 * type get no log data.
 */
package com.minolio.base.presentation.variabletemplate.presenter

import com.minolio.base.data.entity.varialbletemplate.BrandData
import com.minolio.base.data.entity.varialbletemplate.VariableTemplateAreaItem
import unnamed.AreaCode
import unnamed.AdvertiseTarget
import unnamed.HolderInfo
import com.talmetec.reacting.dao.ReactingLogData as LogData
import com.talmetec.reacting.dao.UnitTextInfo as LogParam
import unnamed.LinkItem as MoreButtonHolder
import unnamed.ProductData
import unnamed.ProductUnit as TagHolder

class UnitHolderBindAction(
    private val presenter: VariableTemplatePresenter<*>,
    private val item: VariableTemplateAreaItem,
    private val brandData: BrandData
) : (HolderInfo, Int) -> Unit {
    override operator fun invoke(
        holderInfo: HolderInfo,
        unitIndex: Int
    ) {
        if (holderInfo.data is TagHolder) {
            if (presenter.isAdvertiseItem(holderInfo.data as AdvertiseTarget?)) {
                presenter.settingAdvertiseItem(holderInfo.data as AdvertiseTarget?)
            }
            val logData: LogData =
                presenter.reactingLogProvider.makeProductUnitReactBuilder(
                    item.tareaCd,
                    holderInfo.data as ProductData?,
                    item.reactPrefix,
                    unitIndex
                ).setImpression(isAlwaysSend = true).get()
            // The brand id is not added when tarea_dtl_info is null.
            logData.tarea_dtl_info?.addUnitText(LogParam("brand", brandData.brandId))
            holderInfo.setLogData(logData)
        } else if (holderInfo.data is MoreButtonHolder) {
            val logData: LogData? = presenter.reactingLogProvider.makeDefaultReactBuilder(
                item.tareaCd,
                LogData.ReactingUnitBuilder("text")
                    .setUnitText(
                        LogParam("tarea_addt_val", "더보기"),
                        LogParam("brand", brandData.brandId)
                    )
                    .setUnitIndex(unitIndex)
            ).setTareaCdOld(AreaCode(item.reactPrefix)).get()
            holderInfo.setLogData(logData)
        }
    }
}
