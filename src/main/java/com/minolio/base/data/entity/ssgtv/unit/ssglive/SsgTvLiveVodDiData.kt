/*
 * Subclass of StoreUnitDiData typed to SsgTvLiveUnit that adds no members of its own.
 */
package com.minolio.base.data.entity.ssgtv.unit.ssglive

import com.minolio.base.data.entity.ssgtv.SsgTvLiveUnit
import com.minolio.base.data.entity.ssgtv.StoreUnitDiData

class SsgTvLiveVodDiData: StoreUnitDiData<SsgTvLiveUnit>(){

}
