/*
 * Adds one nullable hasDeptTextUi string to whatever TCmmItemDiData already carries.
 */
package com.minolio.base.data.entity.template.unit.item

class TTripleImgItemDiData(
    val hasDeptTextUi: String?
) : TCmmItemDiData()
