/*
 * Open base for module unit items: it holds the fields every unit shares, each starting as null or
 * false, plus an empty onAfterParsed hook that subclasses may override.
 */
package com.minolio.feature.abcmm.data.entity.module.unit

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleReactDiData

open class BaseClientModuleItemDiData {
    /**
     * isMetaData and unitType are the only public setters here; every other field can be assigned
     * only inside this class.
     */
    var isMetaData = false

    var unitType: String? = null

    var reactPrefix: String? = null
        private set

    var unitText: List<BaseClientModuleItemUnitTextDiData>? = null
        private set

    var react: ClientModuleReactDiData? = null
        private set

    var tareaCd: String? = null
        private set

    var unitId: String? = null
        private set

    var unitInx: Int? = null
        private set

    var cachedUnit: Boolean? = null
        private set

    var abtestInfo: String? = null
        private set

    var abtestKey: String? = null
        private set

    var abtestVer: String? = null
        private set
    /**
     * Does nothing by default, so subclasses that don't override it need no call order.
     */
    open fun onAfterParsed() {
        //Child Class 에서 필요시 추가 구현
    }
}
