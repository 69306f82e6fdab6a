package com.minolio.feature.product.detail.data.entity.deal

import android.text.TextUtils

/**
 * Every field is nullable and defaults to null, so an instance can be built with no arguments and
 * the Y/N flags stay raw strings.
 */
data class DealItemBuyInfo(

    // 장바구니 및 구매 구분 코드
    val type: String? = null,

    // 장바구니 버튼명
    val cart: String? = null,

    // 구매 버튼명
    val buy: String? = null,

    // 제휴업체 코드
    val attnDivCd: String? = null,

    // 제휴회원 구분
    val attnTgtIdnfNo1: String? = null,

    // 제휴회원 정보
    val attnTgtIdnfNo2: String? = null,

    // 잇템 찜 상태
    val itemClipYn: String? = null,

    // 찜 버튼 활성화여부
    val clipBtnYn: String? = null,

    // 선물 공통노출 여부
    val giftSendYn: String? = null,

    // 선물 버튼 표시 타입
    val giftBtnShowType: String? = null,

    // 버튼 텍스트
    val btnText: String? = null,

    // 버튼 두번째텍스트
    val btn2ndText: String? = null,

    // 옵션바 사용여부(Y/N)
    val optBarYn: String? = null,

    // 간편결제 구매가능여부
    val ssgpayBuyYn: String? = null,

    // 선물정보 타이틀
    val giftInfoTitle: String? = null,

    // 선물정보 노출텍스트
    val giftInfoTxt: String? = null,

    // 선물정보 URL
    val giftInfoUrl: String? = null,

    ) {
    /**
     * 하단바 옵션 처리여부
     */
    val isShowOptionBarHandle: Boolean
        get() = if (!TextUtils.isEmpty(this.optBarYn)) {
            // Null or empty optBarYn gives false; otherwise only "Y", in either case, gives true,
            // so "N" or any other value hides the bar.
            this.optBarYn.equals("Y", ignoreCase = true)
        } else false
}
