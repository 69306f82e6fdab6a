/*
 * Describes one store with its id, name, banner lists and a nullable expanded flag.
 */
package com.minolio.feature.nontemplate.starfield.home.data.entity

data class StoreDataDiData(
    val strId: String?,
    val strNm: String?,
    val heroBanrList: ArrayList<HeroBannerDiData>?,
    val strBanrList: StoreBannerListDiData?,
    val expanded: Boolean?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore it; it
     * starts as false.
     */
    var isLastBanner = false
}
