/*
 * Holds one corner's ids, type codes, sets and title display fields, all nullable.
 */
package com.minolio.feature.specialstore.abcmm.data.entity

import java.util.ArrayList

data class CornrListDiData(
    val cornrId: String?,
    val cornrCmptTypeCd: String?,
    val cornrCmptTypeDtlCd: String?,
    val cornrSet: ArrayList<CornrSetDiData>?,
    val cornrTitleExpsrTextNm: String?,
    val cornrTitleExpsrImgFileNm: String?,
    val cornrTitleExpsrTypeCd: String?,
    val cornrTitleExpsrImgSizeHeight: String?,
    val cornrTitleExpsrImgSizeWidth: String?
) {
    /**
     * Body property: excluded from equals, hashCode, toString and copy; starts null.
     */
    var tmpDataList: ArrayList<CornrDataItemDiData>? = null
}
