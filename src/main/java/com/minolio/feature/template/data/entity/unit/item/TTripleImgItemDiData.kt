/*
 * Triple image template that adds only hasDeptTextUi to the common item fields.
 */
package com.minolio.feature.template.data.entity.unit.item

data class TTripleImgItemDiData(
    val hasDeptTextUi: String?,
) : TCmmItemDiData()
