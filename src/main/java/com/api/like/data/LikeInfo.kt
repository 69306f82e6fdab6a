/*
 * Implements LikeItemInfo with mutable fields that default to empty strings, and derives the
 * interface's like properties from them: likeId reads attnTgtIdnfNo1, likeSiteNo reads siteNo, and
 * likeInfo returns this same object.
 */
package com.api.like.data

import unnamed.LikeItemInfo

open class LikeInfo : LikeItemInfo{
    override var attnTgtIdnfNo1: String? = ""
    override var attnTgtIdnfNo2: String? = ""
    override val attnDivDtlCd: String? = ""

    override var infloSiteNo: String? = ""

    override var attnDivCd: String? = ""

    var siteNo: String? = ""
    var uitemIdAndSalestrNo: String = "00000"

    override val needAdultCertification: String
        get() = super.needAdultCertification

    /**
     * Returns the interface's default value and does not read uitemIdAndSalestrNo.
     */
    override val uItemIdAndSaleStrNo: String?
        get() = super.uItemIdAndSaleStrNo

    override val likeId: String?
        get() = attnTgtIdnfNo1

    override val likeInfo: LikeInfo?
        get() = this

    override val likeSiteNo: String?
        get() = siteNo
}
