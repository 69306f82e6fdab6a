/*
 * Groups nine nullable String fields for one MarketingBanr; as a data class it gets generated
 * value equality, copy and componentN functions.
 */
package com.minolio.feature.product.detail.data.entity.cmm.base.info

data class MarketingBanr(
    val marketingBanrUrl : String?,
    val marketingBanrImgUrl : String?,
    val marketingBanrRplcText : String?,
    val marketingBanrId : String?,
    val marketingBanrCampnId : String?,
    val curDate : String?,
    val marketingBanrType : String?,
    val maiTitleNm : String?,
    val subtitlNm : String?
)
