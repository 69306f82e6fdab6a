package unnamed

import com.api.like.data.LikeInfo

/**
 * Every member has a default, so implementers override only the values they carry.
 */
interface LikeItemInfo {
    fun getLikeSiteNo(): String? = null
    fun getInfloSiteNo(): String? = null
    fun getLikeId(): String? = null
    fun getAttnDivCd(): String? = null
    fun getAttnDivDtlCd(): String? = null
    fun getAttnTgtIdnfNo1(): String? = null
    fun getAttnTgtIdnfNo2(): String? = null
    fun getUItemIdAndSaleStrNo(): String? = null
    fun getLikeInfo(): LikeInfo? = null

    fun getNeedAdultCertification(): String = ""
}
