/*
 * Pages BannerList items, and every field defaults to null, so MagazineBanrDiData() builds empty.
 */
package com.minolio.base.data.entity.common.magazine

import com.minolio.base.data.entity.BannerList
import java.util.ArrayList

data class MagazineBanrDiData(

    val hasNext: String? = null,

    val pageSize: String? = null,

    val banrList: ArrayList<BannerList>? = null

)
