package com.minolio.feature.filter.abcmm.data.entity

interface IFilterItemOutside {
    /**
     * Each property may be null.
     */
    val key: String?
    val value: String?
    val colorCd: String?
    val filterType: String?
    val keepFilterName: String?
}
