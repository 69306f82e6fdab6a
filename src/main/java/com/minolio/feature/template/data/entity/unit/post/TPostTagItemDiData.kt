/*
 * Pairs a tag name with its display order, both nullable strings.
 */
package com.minolio.feature.template.data.entity.unit.post

data class TPostTagItemDiData(
    val tagNm: String?,
    val dispOrdr: String?
)
