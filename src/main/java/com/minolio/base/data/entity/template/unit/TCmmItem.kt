/*
 * Base template area holding a deal item list that subclasses inherit but cannot assign.
 */
package com.minolio.base.data.entity.template.unit

import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

open class TCmmItem : BaseTemplateAreaItem() {
    /**
     * The setter is private, so only this class itself can replace the list.
     */
    var itemList: ArrayList<DealItemUnit>? = null
        private set
}
