/*
 * Bundles main data, a store list and a sub-banner, each of them nullable.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class StarfieldHomeDiData(
    val main: HomeMainDiData?,
    val strList: ArrayList<StoreDataDiData>?,
    val subBanr: HomeSubBanrDiData?,
)
