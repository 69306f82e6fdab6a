package com.minolio.base.data.entity.ssgtv

import com.minolio.base.data.entity.ssgtv.unit.StoreUnitBaseDiData

/**
 * A unit whose data has the type T. T is erased at runtime, so the parser has to be given the
 * concrete subclass to fill data.
 */
open class StoreUnitDiData<T> : StoreUnitBaseDiData() {
    val data: T? = null
}
