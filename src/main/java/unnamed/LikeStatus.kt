package unnamed

import com.minolio.base.data.entity.like.LikeInfo

/**
 * The like (clip) target of an entry: the attention codes and target numbers the like is filed
 * under, the site it is liked on, and the like info itself. needAdultCertification is "" when no
 * adult check is needed.
 */
interface LikeStatus {
    val attnDivCd: String?
    val attnDivDtlCd: String?
    val attnTgtIdnfNo1: String?
    val attnTgtIdnfNo2: String?
    val infloSiteNo: String?
    val likeId: String?
    val likeSiteNo: String?
    val likeInfo: LikeInfo?
    val needAdultCertification: String
    val uItemIdAndSaleStrNo: String?
}
