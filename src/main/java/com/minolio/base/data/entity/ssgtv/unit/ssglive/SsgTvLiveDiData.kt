/*
 * Data holder that extends StoreUnitDiData typed to SsgLiveUnitItem and adds one nullable dataType
 * string.
 */
package com.minolio.base.data.entity.ssgtv.unit.ssglive

import com.minolio.base.data.entity.ssgtv.SsgLiveUnitItem
import com.minolio.base.data.entity.ssgtv.StoreUnitDiData

class SsgTvLiveDiData: StoreUnitDiData<SsgLiveUnitItem>(){
    val dataType: String? = null
}
