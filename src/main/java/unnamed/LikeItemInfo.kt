/*
 * Describes like-related identifiers an item may supply; every member has a default, so
 * implementers override only what they carry.
 */
package unnamed

import com.api.like.data.LikeInfo

interface LikeItemInfo {
    val likeSiteNo: String? get() = null
    val infloSiteNo: String? get() = null
    val likeId: String? get() = null
    val attnDivCd: String? get() = null
    val attnDivDtlCd: String? get() = null
    val attnTgtIdnfNo1: String? get() = null
    val attnTgtIdnfNo2: String? get() = null
    val uItemIdAndSaleStrNo: String? get() = null
    val likeInfo: LikeInfo? get() = null

    /**
     * Unlike the other members, this defaults to an empty string rather than null.
     */
    val needAdultCertification: String get() = ""
}
