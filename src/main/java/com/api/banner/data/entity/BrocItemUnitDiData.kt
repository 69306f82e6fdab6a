/*
 * Adds prcDcRt to ItemUnit; others may read it, but only this class can set it.
 */
package com.api.banner.data.entity

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class BrocItemUnitDiData : ItemUnit() {
    var prcDcRt: String? = null
        private set
        get() {
            return field
        }
}
