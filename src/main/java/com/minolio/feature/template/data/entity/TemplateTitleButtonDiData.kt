/*
 * Pairs an option type name with its list of option items.
 */
package com.minolio.feature.template.data.entity

import java.util.ArrayList

data class TemplateTitleButtonDiData(
    val optnTypeNm: String?,
    val optnList: ArrayList<TemplateOptionItemDiData>?
)
