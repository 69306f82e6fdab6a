/*
 * Holds one key-in banner unit: image, text, color and link, any of which may be null.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.keyinbanr

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class KeyInBanrDiData(
    val imgUrl: String?,
    val banrText: String?,
    val color: String?,
    val linkUrl: String?,
) : BaseClientModuleItemDiData()
