/*
 * Reply payload for replace-item: a title and an ItemUnit list, both nullable.
 */
package com.api.replace.data

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class AlternativeDiData (
    var titleNm : String? ="",
    var resultList : ArrayList<ItemUnit>? = null
)
