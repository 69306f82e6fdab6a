package com.minolio.feature.filter.abcmm.data.entity

interface IFilterItemOutside {
    /**
     * Each getter may return null.
     */
    fun getKey(): String?
    fun getValue(): String?
    fun getColorCd(): String?
    fun getFilterType(): String?
    fun getKeepFilterName(): String?
}
