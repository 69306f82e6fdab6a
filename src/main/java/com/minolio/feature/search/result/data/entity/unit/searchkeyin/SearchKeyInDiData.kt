/*
 * Holds the nullable isBaroQuick value, typed as String, for a module item.
 */
package com.minolio.feature.search.result.data.entity.unit.searchkeyin

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

class SearchKeyInDiData(
    val isBaroQuick: String?,
) : BaseClientModuleItemDiData()
