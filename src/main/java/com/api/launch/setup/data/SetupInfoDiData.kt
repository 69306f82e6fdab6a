package com.api.launch.setup.data

import com.api.launch.abcmm.NoticeDiData
import com.api.launch.abcmm.SpecificDiData
import com.minolio.login.data.entity.front.UserInfo

/**
 * @param menu CommonMenuDiData 메뉴 정보
 * @param notice NoticeDiData 공지사항 정보
 * @param regist DeviceTokenDiData 디바이스 토큰
 * @param user UserInfo 유저 정보
 * @param specific SpecificDiData 세팅 상태 관련 정보
 * @param refreshImgMap RefreshImgMapDiData 리프레시 이미지 맵
 */
data class SetupInfoDiData (
    // 메뉴 정보
    @JvmField var menu : CommonMenuDiData? = null,

    // 공지사항 정보
    @JvmField var notice : NoticeDiData? = null,

    // 디바이스 토큰
    @JvmField var regist : DeviceTokenDiData? = null,

    // 유저 정보
    @JvmField var user : UserInfo? = null,

    // 세팅 상태 관련 정보
    @JvmField var specific : SpecificDiData? = null,

    // 리프레시 이미지 맵
    @JvmField var refreshImgMap : RefreshImgMapDiData? = null
)
