/*
 * A list of sort options that also carries a filter key, a value and a selected index.
 */
package com.minolio.base.data.entity.varialbletemplate

import com.minolio.feature.product.detail.data.entity.cmm.base.SortData

data class GiftSvcGenderFilterList(
    var filterKey: String? = "",
    var value: String? = "",
    val selectedIndex: Int = 0
) : ArrayList<SortData>()
