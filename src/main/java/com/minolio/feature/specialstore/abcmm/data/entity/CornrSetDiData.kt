/*
 * Pairs a corner set's id and name with its nullable list of data items.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import java.util.ArrayList

data class CornrSetDiData(
    val cornrSetId: String?,
    val cornrSetNm : String?,
    val cornrDataList : ArrayList<CornrDataItemDiData>?
)
