/*
 * ItemUnit subtype adding recomtype and unitInx, which other code can read but never assign.
 */
package com.minolio.feature.abcmm.data.entity.module.abcmm

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class ClientModuleItemUnit: ItemUnit() {

    var recomtype: String? = null
        private set

    var unitInx: Int? = null
        private set
}
