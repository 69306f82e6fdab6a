/*
 * Holds a tab's display order, dot flag, id and name. Each starts null, and only this class can
 * call the private setters.
 */
package com.minolio.feature.mlnb.abcmm.data.entity

open class MLNBTabInnerDiData() {
    var dispOrdr: Int? = null
        private set
    var dotYn: String? = null
        private set
    var tabId: String? = null
        private set
    var tabNm: String? = null
        private set
}
