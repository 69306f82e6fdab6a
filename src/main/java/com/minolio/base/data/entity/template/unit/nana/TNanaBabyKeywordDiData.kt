/*
 * Holds a nullable list of keyword units and a selectedKid that, being a var, can be reassigned on
 * the same instance.
 */
package com.minolio.base.data.entity.template.unit.nana

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.KilrShopKeyWordUnitData

data class TNanaBabyKeywordDiData(
    val kilrShopKeywordUnitList: ArrayList<KilrShopKeyWordUnitData>?,
    var selectedKid: KilrShopKeyWordUnitData?
) : BaseTemplateAreaItem()
