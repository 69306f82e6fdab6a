/*
 * Template area item whose sole field, dispEndDts, is a nullable string.
 */
package com.minolio.base.data.entity.template.unit.countdown

import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TCountDownDiData(
    val dispEndDts: String?
) : BaseTemplateAreaItem()
