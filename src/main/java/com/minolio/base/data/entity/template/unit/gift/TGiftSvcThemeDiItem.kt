/*
 * Gift theme settings: corner ids plus optional gender and price filter lists, with every field
 * defaulting to null.
 */
package com.minolio.base.data.entity.template.unit.gift

import java.util.ArrayList

data class TGiftSvcThemeDiItem(
    val cornrCmptId: String? = null,
    val cornrSetId: String? = null,
    val genderFilterList: ArrayList<TGenderFilterDiItem>? = null,
    val isActivated: String? = null,
    val priceFilterList: ArrayList<TPriceFilterDiItem>? = null
)
