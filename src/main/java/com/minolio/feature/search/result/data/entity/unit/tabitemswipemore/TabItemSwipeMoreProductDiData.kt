/*
 * Holds the item units that ReqTabItemSwipeMoreProduct returns, and the list may be null.
 */
package com.minolio.feature.search.result.data.entity.unit.tabitemswipemore

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleItemUnit
import java.util.ArrayList

data class TabItemSwipeMoreProductDiData(
    val dataList: ArrayList<ClientModuleItemUnit>?
) {
}
