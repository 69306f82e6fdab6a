/*
 * Builds mini item swipe data from module items through the compact mini image unit builder, and
 * returns null whenever that builder yields nothing.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit

fun getMiniItemSwipeUiData(
    dataList: ArrayList<ClientModuleItemUnit>?,
    bridgeCallback: ScreenContext
): MiniItemSwipeUiData? {
    val unitData = ProductUnitDataBuilder.getMiniImageUnitData(dataList, bridgeCallback, "COMPACT", null, isAdvertisePv = true)
    return if (unitData != null) MiniItemSwipeUiData(unitData) else null
}
