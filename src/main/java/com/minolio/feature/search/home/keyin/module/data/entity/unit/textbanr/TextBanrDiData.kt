/*
 * Immutable BaseClientModuleItemDiData subtype carrying an image URL, text, color and link URL,
 * each of which may be null.
 */
package com.minolio.feature.search.home.keyin.module.data.entity.unit.textbanr

import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class TextBanrDiData(
    val imgUrl : String?,
    val banrText : String?,
    val color: String?,
    val linkUrl: String?
) : BaseClientModuleItemDiData()
