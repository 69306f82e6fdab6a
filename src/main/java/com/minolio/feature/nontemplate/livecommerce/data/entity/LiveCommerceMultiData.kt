/*
 * Holds one broadcast entry. Every field is nullable and mutable, so callers must supply defaults.
 */
package com.minolio.feature.nontemplate.livecommerce.data.entity

data class LiveCommerceMultiData(
    var scomBrocOrgaId: String?,
    var brocTitleNm: String?,
    var repImgUrl: String?,
    var repFullImgUrl: String?,
    var linkUrl: String?,
    var brocStrtDts: String?,
    var brocEndDts: String?
)
