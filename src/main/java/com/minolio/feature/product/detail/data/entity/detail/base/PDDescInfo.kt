package com.minolio.feature.product.detail.data.entity.detail.base

import com.google.gson.annotations.SerializedName
import com.minolio.feature.product.detail.data.entity.cmm.CmmInfoList
import com.minolio.feature.product.detail.data.entity.cmm.base.info.CmmTxtInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.DescInfoItem

/**
 * Every field is nullable and has no default, so each must be passed explicitly and readers must
 * handle null. The lists are mutable ArrayLists, so equals and hashCode change if one is altered
 * after construction.
 */
data class PDDescInfo(
    val emplUrl: String?,

    /** 구매 가이드 내용 */
    val purchGideCntt: String?,

    /** 결제 수단 제한 */
    val payMethodLimitStr: String?,

    /** 아이템 ID */
    val itemId: String?,

    /** 모델명 */
    val mdlNm: String?,

    /** 배너 정보 */
    val centerOnlyBanrInfo: CmmTxtInfo?,

    /** MD메세지 목록 */
    val mdMsgList: ArrayList<CmmInfoList>?,

    /** 이벤트 MD메세지 목록 */
    val evntMdMsgList: ArrayList<CmmInfoList>?,

    /** 상품 벤더 관계 목록 */
    val itemVenRelList: ArrayList<PDItemVenRelList>?,

    @SerializedName("ItemEtcInfoList")
    val itemEtcInfoList: ArrayList<CmmInfoList>?,

    val defStatInfo: CmmTxtInfo?,

    /** 아이템 설명 정보 목록 */
    val itemDescInfoList: ArrayList<DescInfoItem>?,

    /** 구매 확인 정보 텍스트 */
    val purchConfirmInfoTxt: String?,

    /** 아이템 기타 정보 텍스트 */
    val itemEtcInfoTxt: String?,

    /** 동영상 콘텐츠 정보 */
    val dispVodcInfo: PDDispVodcInfo?,

    /** 상품 설문 정보 */
    val itemViewSurveyInfo: SurveyInfo?,

    /** 사은품 주의사항 텍스트 */
    val frebieCautionTxt: String?
)
