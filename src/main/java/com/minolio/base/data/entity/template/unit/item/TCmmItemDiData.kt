package com.minolio.base.data.entity.template.unit.item

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit

/**
 * Common base of the template item units: the items of the unit and whether the unit draws in its
 * key colour. Both are filled from the JSON only, so outside code can read them but not set them.
 */
open class TCmmItemDiData : BaseTemplateAreaItem() {
    var hasUiKeyColor: String? = null
        private set
    var itemList: ArrayList<DealItemUnit>? = null
        private set
}
