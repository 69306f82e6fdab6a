/*
 * Holds store unit entries with paging and exclusion fields; all are nullable, and dataList
 * defaults to empty.
 */
package com.minolio.base.data.entity.ssgtv

import androidx.annotation.Keep
import com.minolio.base.data.entity.ssgtv.unit.StoreUnitBaseDiData
import java.util.ArrayList

@Keep
data class SsgTvDiData(
    val dataList: ArrayList<StoreUnitBaseDiData>? = arrayListOf(),
    val endlessUrl: String? = null,
    val excludeDispVodcIds: String? = null,
    val hasNext: String? = null
)
