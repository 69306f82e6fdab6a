/*
 * Template area item that holds a nullable try-on list and a nullable string flag, and turns that
 * flag into a Boolean for horizontal scrolling.
 */
package com.minolio.base.data.entity.template.unit.tryon

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.feature.template.data.entity.unit.tryon.TTryOnVodDiData as DispVodcData
import unnamed.isBoolean
import unnamed.isTrue
import unnamed.isValid

import java.util.ArrayList

data class TTryOnUnitDiData(
    val dispVodcList: ArrayList<DispVodcData>?,
    val hasHoriScroll: String?
) : BaseTemplateAreaItem() {
    fun isHorizontalScroll(): Boolean {
        // The flag is read as a Boolean only after isValid and isBoolean both pass; otherwise this
        // returns false.
        return if (hasHoriScroll.isValid() && hasHoriScroll.isBoolean()) {
            hasHoriScroll.isTrue()
        } else {
            false
        }
    }
}
