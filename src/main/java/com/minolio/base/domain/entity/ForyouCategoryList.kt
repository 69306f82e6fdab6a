/*
 * Wraps a nullable list of ForyouCategory entries.
 */
package com.minolio.base.domain.entity

data class ForyouCategoryList(
    var ctgList: List<ForyouCategory>?
)
