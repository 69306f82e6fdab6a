/*
 * Moshi-mapped member profile with name, ids, grade, store flags, coupon count and two nested
 * BanrCornrData banner corners.
 */
package com.minolio.login.data.entity.front

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfo {
    var mbrNm: String? = null
    var xxMbrId: String? = null
    var mbrGrdCd: String? = null
    var mbrGrdNm: String? = null
    var emPickuStrYn: String? = null
    var gmSaleStrYn: String? = null
    var vipDeptBanrCornr: BanrCornrData? = null
    var mbrType: String? = ""
    var retMbrNshpploc: String? = null
    var ga: String? = null
    var mbrTypeCd: String? = null
    var mbrCpnCnt: String? = null
    var mbrCoId: String? = ""
    var mbrMainBirthBanrCornr: BanrCornrData? = null
    var mktgSvcMbrId: String? = ""
    /**
     * The only non-null property here; Moshi's generated adapter fails on an explicit JSON null
     * for it.
     */
    var mbrspMbrDivCd: String = ""
    var mbrVvipYn: String? = null
}
