/*
 * Nests nullable recommendation groups, each holding a nullable list of ItemUnit entries.
 */
package com.minolio.feature.product.detail.data.entity.cmm

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

data class AlternativeItem(val eaitemRcmdList :ArrayList<EaItemRcmdList>?) {
    data class EaItemRcmdList(val itemList:ArrayList<ItemUnit>?)
}
