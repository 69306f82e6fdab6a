/*
 * Holds one event entry listed by a collection layer, as plain values with no behavior.
 */
package com.minolio.feature.abcmm.data.entity.collection

/**
 * subtitlNm1 is the only non-nullable field, so every instance must be given a non-null value for
 * it.
 */
data class CollectionLayerEventItemDiData(
    val promId: String?,
    val promNm: String?,
    val promEnfcStrtDts: String?,
    val promEnfcEndDts: String?,
    val promTypeCd: String?,
    val evntTypeCd: String?,
    val offerKindCd: String?,
    val siteNo: String?,
    val linkUrl: String?,
    val imgUrl: String?,
    val banrCntt: String?,
    val evntTypeNm: String?,
    val maiTitleNm1: String?,
    val subtitlNm1: String,
    val unitInx: Int?
)
