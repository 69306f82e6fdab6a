/*
 * Describes one filter-type entry; all three fields are nullable with no defaults.
 */
package com.minolio.feature.search.result.data.entity.unit.swipefilter

data class SwipeFilterFilterTypeDiData (
    val filterType : String?,
    val title : String?,
    val unitInx : Int?,
)
