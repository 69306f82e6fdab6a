/*
 * Holds a custom setting's title and link URL, both of them nullable.
 */
package com.minolio.feature.filter.detail.abcmm.data.entity.unit.customsetting

data class CustomSettingItemDiData(
    val title: String?,
    val linkUrl: String?,
)
