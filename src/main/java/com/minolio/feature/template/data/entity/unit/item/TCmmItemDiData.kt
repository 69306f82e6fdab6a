/*
 * Base for item templates: it holds a key colour string and a TDealItemUnit list, and both start
 * as null.
 */
package com.minolio.feature.template.data.entity.unit.item

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

open class TCmmItemDiData : BaseTemplateItemDiData() {
    /**
     * Setters are private and nothing in this class assigns them, so other code can only read
     * these values.
     */
    var hasUiKeyColor: String? = null
        private set
    var itemList: ArrayList<TDealItemUnit>? = null
        private set
}
