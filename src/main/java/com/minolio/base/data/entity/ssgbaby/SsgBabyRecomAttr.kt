/*
 * Pairs a nullable attribute ID with a nullable attribute name.
 */
package com.minolio.base.data.entity.ssgbaby

data class SsgBabyRecomAttr(
        val recomAttrId: String?,
        val recomAttrNm: String?

)
