/*
 * Holds one category tab: display ids and names, image and colour values, and its own category
 * list.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.base.data.entity.ssgbaby.SsgBabyCategory

data class TCategoryTabItem(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    var cornrSetId: String?,
    var imgFileNm: String?,
    var dispCtgDesc: String?,
    var bakgrndColrCdVal: String?,
    var categories: ArrayList<SsgBabyCategory>?,
    var isActivated: String?
)
