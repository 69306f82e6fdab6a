/*
 * Price-range filter option; as a plain class, it gets no data-class equals or copy.
 */
package com.minolio.base.data.entity.template.unit.gift

class TPriceFilterDiItem (
        val isActivated: String?,
        val maxPriceKey: String?,
        val minPriceKey: String?,
        val title: String?,
        val value: String?
){
}
