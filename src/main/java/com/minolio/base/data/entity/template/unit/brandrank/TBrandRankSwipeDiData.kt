/*
 * Holds a swipeable brand-rank area: a nullable brand list, option flags kept as strings, and a
 * derived flag that decides whether an option is hidden.
 */
package com.minolio.base.data.entity.template.unit.brandrank

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.feature.template.data.entity.unit.brand.TBrandRankSwipeDiItem

import java.util.ArrayList

import unnamed.isBoolean
import unnamed.isTrue
import unnamed.isValid

data class TBrandRankSwipeDiData(

    val brands: ArrayList<TBrandRankSwipeDiItem>?,

    val brandOnly: String?,            //옵션구분

    val hasUiTypeSmall: String?

) : BaseTemplateAreaItem() {

    /**
     * Defaults to true when brandOnly fails isValid or isBoolean; only otherwise does isTrue
     * decide the result.
     */
    val isHiddenOption: Boolean
        get() = if (!brandOnly.isValid() || !brandOnly.isBoolean()) true else brandOnly.isTrue()

}
