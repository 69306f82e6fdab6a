/*
 * Adds comm id and type, a top-area value and a link to the common item fields. It stays open for
 * subclasses.
 */
package com.minolio.feature.template.data.entity.unit.item

open class TImgItemSwipeDiData : TCmmItemDiData() {
    var commId: String? = null
        private set
    var commType: String? = null
        private set
    var displayItemTopArea: String? = null
        private set
    var linkUrl: String? = null
        private set
}
