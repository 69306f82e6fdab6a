package com.minolio.base.data.entity.ssgtv.unit

/**
 * One unit of an SSG TV page as parsed; the subclass carries the unit's data. tareaCd is the
 * tracking area code of the unit.
 */
open class StoreUnitBaseDiData {
    val tareaCd: String? = null
}
