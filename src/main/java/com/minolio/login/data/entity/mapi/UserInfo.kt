package com.minolio.login.data.entity.mapi

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UserInfo {

    /**
     * Starts empty and can never be null, unlike the fields below.
     */
    var mbrspMbrDivCd: String = ""

    /**
     * Nullable but starts empty, so it is null only if set to null.
     */
    var mktgSvcMbrId: String? = ""

    var xxMbrId: String? = null // 회원 ID
    var mbrNm: String? = null // 회원명
    var mbrCpnCnt: String? = null // 회원쿠폰개수
    var mbrTypeCd: String? = null // 회원 유형 코드
    var vipDeptBanrCornr: BanrCornrData? = null // VIP 고객 배너 코너
    var mbrGrdCd: String? = null // 회원 등급 코드
    var mbrGrdNm: String? = null // 회원 등급명
    var mbrVvipYn: String? = null // 회원 Vvip Y/N
    var ga: String? = null
    var gmSaleStrYn: String? = null
    var emPickuStrYn: String? = null
    var retMbrNshpploc: String? = null
    var mbrMainBirthBanrCornr: BanrCornrData? = null // 회원 메인 BIRTH 배너 코너
}
